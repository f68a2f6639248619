/*
 * Runs one of two actions on a target, chosen by the mode fixed at construction: 0 calls
 * update(false), and any other value calls complete().
 */
package unnamed;

public final class DeferredRunnable implements Runnable {

    public final DeferredTarget target;

    public final int mode;

    public DeferredRunnable(DeferredTarget target, int i) {

        this.mode = i;

        this.target = target;

    }

    @Override
    public void run() {

        switch (this.mode) {
            case 0: {

                DeferredTarget target = this.target;

                target.update(false);


                return;


            }
            default: {

                DeferredTarget target2 = this.target;

                target2.complete();


                return;


            }
        }

    }

}
