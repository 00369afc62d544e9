/*
 * Runnable that calls AdLoadingDialog's static showContinue for the countdown task's owner.
 */
package telas;

final class DismissRunnable implements Runnable {

    final CountdownTask presenter;

    DismissRunnable(CountdownTask presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AdLoadingDialog.showContinue(presenter.owner);
    }

}
