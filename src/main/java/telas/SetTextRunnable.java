package telas;

/**
 * Shows the first message on the owner's message view and records it as the last message.
 */
final class SetTextRunnable implements Runnable {

    final CountdownTask presenter;

    private final String[] temps;

    SetTextRunnable(CountdownTask presenter, String[] temps1) {
        super();
        this.presenter = presenter;
        this.temps = temps1;
    }

    @Override
    public final void run() {
        // Only element 0 is used; an empty array throws here.
        presenter.lastMessage = temps[0];
        presenter.owner.messageView.setText(temps[0]);
    }

}
