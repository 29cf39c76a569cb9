/*
 * Base for AsyncTask jobs that load one value. doInBackground stores either the result of the
 * subclass's load or the exception it threw. onPostExecute then calls onSuccess or onError on the
 * main thread, followed by onFinish.
 */
package com.galvodor.share.library.task;

import android.os.AsyncTask;

/**
 * 异步加载数据，通用框架
 *
 */
public abstract class LoadTask<T> extends AsyncTask<Void, Integer, T> {

    private T result;

    private Exception exception;

    @Override
    protected T doInBackground(Void... args) {
        try {
            result = load();
            // Success is judged by a null exception, not by a null result, so a load that returns
            // null still reaches onSuccess.
            exception = null;
        } catch (Exception e) {
            result = null;
            exception = e;
        }
        return getResult();
    }

    /**
     * 执行具体的数据加载逻辑
     */
    protected abstract T load() throws Exception;

    public void onFinish() {

    }

    public void onSuccess(T result) {

    }

    public void onError(Exception e) {

    }

    @Override
    protected void onPostExecute(T t) {
        try {
            if (exception == null) {
                onSuccess(t);
            } else {
                onError(exception);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            onFinish();
        }
    }

    public T getResult() {
        return result;
    }
}
