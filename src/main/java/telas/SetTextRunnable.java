/*
 * Shows only the first string of the array in the owner's message view and records it as the
 * task's last message; an empty array throws ArrayIndexOutOfBoundsException.
 */
package telas;

final class SetTextRunnable implements Runnable {

    final CountdownTask presenter;

    private final String[] messages;

    SetTextRunnable(CountdownTask presenter, String[] messages) {
        super();
        this.presenter = presenter;
        this.messages = messages;
    }

    @Override
    public final void run() {
        presenter.lastMessage = messages[0];
        presenter.owner.messageView.setText(messages[0]);
    }

}
