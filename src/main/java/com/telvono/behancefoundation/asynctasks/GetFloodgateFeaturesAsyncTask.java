package com.telvono.behancefoundation.asynctasks;

import android.os.AsyncTask;

import e.a.c.a.a.exception.a_2;
import e.a.c.a.a.exception.b_2;
import e.a.c.a.a.model.e_2;

public class GetFloodgateFeaturesAsyncTask
        extends AsyncTask<GetFloodgateFeaturesAsyncTaskParams, Void, AsyncTaskResultWrapper<e_2[]>> {
    @Override
    public AsyncTaskResultWrapper<e_2[]> doInBackground(GetFloodgateFeaturesAsyncTaskParams... params) {
        AsyncTaskResultWrapper<e_2[]> result = new AsyncTaskResultWrapper<e_2[]>();

        try {
            // Only params[0] is read; a call with no params throws ArrayIndexOutOfBoundsException,
            // which is not caught here.
            result.setResult(params[0].getFloodgateClient().g(params[0].getFeatureRequest()));

        } catch (a_2 | b_2 e) {
            e.printStackTrace();
            result.setExceptionOccurred(true);
            result.setException(e);
        }

        return result;
    }
}
