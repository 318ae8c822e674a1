/*
 * Fetches features off the UI thread. doInBackground takes the client and the request from the
 * first params entry and calls getFeatures. It returns a wrapper that holds either the returned
 * array or the caught exception.
 */
package com.telvono.behancefoundation.asynctasks;

import android.os.AsyncTask;

import e.a.c.a.a.exception.FloodgateException;
import e.a.c.a.a.exception.FloodgateRequestException;
import e.a.c.a.a.model.FeaturesResponse;

public class GetFloodgateFeaturesAsyncTask
        extends AsyncTask<GetFloodgateFeaturesAsyncTaskParams, Void, AsyncTaskResultWrapper<FeaturesResponse[]>> {
    @Override
    public AsyncTaskResultWrapper<FeaturesResponse[]> doInBackground(GetFloodgateFeaturesAsyncTaskParams... params) {
        AsyncTaskResultWrapper<FeaturesResponse[]> result = new AsyncTaskResultWrapper<FeaturesResponse[]>();

        try {
            // Only params[0] is read, so executing with no params throws
            // ArrayIndexOutOfBoundsException, which this catch does not handle.
            result.setResult(params[0].getFloodgateClient().getFeatures(params[0].getFeatureRequest()));

        } catch (FloodgateException | FloodgateRequestException e) {
            e.printStackTrace();
            // setResult is never reached on failure, so this flag tells the caller the result is
            // absent.
            result.setExceptionOccurred(true);
            result.setException(e);
        }

        return result;
    }
}
