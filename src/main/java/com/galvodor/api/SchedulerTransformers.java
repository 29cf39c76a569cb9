/*
 * Holds raw Observable transformers for compose(). Each sets the thread that subscription work
 * runs on and moves delivery of results to the Android main thread.
 */
package com.galvodor.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerTransformers {

    static Observable.Transformer ioToMainTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            // Upstream work runs on the io pool while callbacks arrive on the main thread, so
            // subscribers may touch views.
            return ((Observable) o).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    static Observable.Transformer mainToMainTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> Observable.Transformer<T, T> getIoToMainTransformer() {
        // One shared raw instance serves every element type; the cast only changes the static
        // type.
        return (Observable.Transformer<T, T>) ioToMainTransformer;
    }

}
