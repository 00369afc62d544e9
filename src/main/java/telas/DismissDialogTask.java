/*
 * Dismisses the start button's loading dialog; the click handler posts it to the activity's UI
 * thread.
 */
package telas;

final class DismissDialogTask implements Runnable {

    final StartButtonClickListener listener;

    DismissDialogTask(StartButtonClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.adder.dialog.dismiss();
    }

}
