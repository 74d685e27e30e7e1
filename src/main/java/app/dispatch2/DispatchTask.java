/*
 * Runnable that passes a stored argument to a callback's dispatch method when run, whatever its
 * kind value.
 */
package app.dispatch2;

import app.task.TaskArgument;

import app.callback.TaskCallback;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final TaskCallback target;
    public final TaskArgument argument;

    public DispatchTask(TaskCallback taskCallback, TaskArgument taskArgument, int kind) {
        this.kind = kind;
        this.target = taskCallback;
        this.argument = taskArgument;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so kind does not change what happens.
        switch (this.kind) {
            case 0:
                this.target.dispatch(this.argument);
                break;
            default:
                this.target.dispatch(this.argument);
                break;
        }
    }
}
