/*
 * Suggests message recipients for a query by running two HTTP GET requests at once, one to the
 * contact-senders endpoint and one to the exact-senders endpoint. It parses each response's
 * "users" array into BehanceUserDTO lists and hands the merged list to the listener.
 * doInBackground stores the params in a field that both inner Callable fetchers read on pool
 * threads, so that assignment has to happen before they are submitted. onPostExecute sends the
 * wrapped result to the listener's success or failure callback, and onCancelled calls its cancel
 * callback.
 */
package com.telvono.sdk.asynctasks;

import android.os.AsyncTask;

import com.telvono.sdk.asynctask.listeners.IBehanceSDKGetMessageRecipientsTaskListener;
import com.telvono.sdk.asynctask.params.BehanceSDKGetMessageRecipientsTaskParams;
import com.telvono.behancefoundation.asynctasks.AsyncTaskResultWrapper;
import com.telvono.sdk.dto.parser.BehanceUserDTOParser;
import com.telvono.behancefoundation.data.dto.BehanceUserDTO;
import com.telvono.sdk.exception.BehanceSDKException;
import com.telvono.sdk.exception.BehanceSDKUserNotAuthenticatedException;
import com.telvono.sdk.network.BehanceConnectionResponse;
import com.telvono.sdk.network.BehanceHttpsConnection;
import com.telvono.behancefoundation.utils.BAUrlUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehanceSDKGetMessageRecipientsAsyncTask extends AsyncTask<BehanceSDKGetMessageRecipientsTaskParams,Void,AsyncTaskResultWrapper<List<BehanceUserDTO>>> {

	private IBehanceSDKGetMessageRecipientsTaskListener taskListener;
	/**
	 * Assigned in doInBackground and read by both fetchers from other threads; it stays null until
	 * the task runs.
	 */
	private BehanceSDKGetMessageRecipientsTaskParams taskParams;
	
	/**
	 * Holds one fetcher's output. The fetchers here fill only the result; an exception thrown by a
	 * fetcher reaches doInBackground through Future.get instead.
	 */
	private class TaskResult<T>{
		
		private T result;

		private Exception exception;

		public Exception getException(){
			return this.exception;
		}
		
		public T getResult(){
			return result;
		}
		
		private boolean failed;

		public boolean isFailed(){
			return failed;
		}
		
		public void setException(Exception exception){
			this.exception = exception;
		}
		
		public void setFailed(boolean failed){
			this.failed = failed;
		}
		
		public void setResult(T result){
			this.result = result;
		}
	}
	
	/**
	 * Fetches users from the senders/exact endpoint for the current query.
	 */
	private class ExactSendersFetcher implements Callable<TaskResult<List<BehanceUserDTO>>>{

		@Override
		public TaskResult<List<BehanceUserDTO>> call() throws Exception {
			TaskResult<List<BehanceUserDTO>> taskResult = new TaskResult<List<BehanceUserDTO>>();
			taskResult.setResult(fetchExactSenders());
			return taskResult;
		}

		private List<BehanceUserDTO> fetchExactSenders() throws IOException, JSONException,
				BehanceSDKUserNotAuthenticatedException {
			List<BehanceUserDTO> dtos = new ArrayList<BehanceUserDTO>();
			
			Map<String,String> params = new HashMap<String, String>();
			params.put("clientId",taskParams.getClientId());
			// The clientId placeholder is filled from the map, and the user's query is then
			// appended as the q parameter.
			String serverUrl = BAUrlUtil.getUrlFromTemplate("{server_root_url}/v2/inbox/senders/exact?{key_client_id_param}={clientId}",params);
			serverUrl = BAUrlUtil.appendQueryStringParam(serverUrl, "q", taskParams.getQuery());

			//Retrieve access token for the user
			String accessToken = taskParams.getUserAccessToken();

			BehanceHttpsConnection connection = BehanceHttpsConnection.getInstance();
			BehanceConnectionResponse<String> response = connection.invokeHttpGetRequest(serverUrl, accessToken);

			// Any status other than 200 gives an empty list, not an error, so a failed request
			// looks like "no matches".
			if(response.getResponseCode() == HttpURLConnection.HTTP_OK){
				//Parse JSON response data returned by API server and create Java object
				String rawResponseObject = response.getResponseObject();
				JSONObject responseJSONObject = new JSONObject(rawResponseObject);
			
				final String keyUsers = "users";
				JSONArray arSenders = responseJSONObject.optJSONArray(keyUsers);
				// optJSONArray returns null when "users" is missing or is not an array, and that
				// case also gives an empty list.
				if(arSenders != null && arSenders.length()>0){
					BehanceUserDTOParser parser = new BehanceUserDTOParser();
					for(int i=0;i<arSenders.length();i++){
						// getJSONObject throws JSONException for any element that is not an
						// object, which fails this whole fetch.
						JSONObject jsonUser = arSenders.getJSONObject(i);
						dtos.add(parser.parse(jsonUser));
					}
				}
			}
			
			return dtos;
		}


	}

	/**
	 * Same steps as ExactSendersFetcher, but against the senders/contacts endpoint.
	 */
	private class ContactSendersFetcher implements Callable<TaskResult<List<BehanceUserDTO>>>{

		@Override
		public TaskResult<List<BehanceUserDTO>> call() throws Exception {
			TaskResult<List<BehanceUserDTO>> taskResult = new TaskResult<List<BehanceUserDTO>>();
			taskResult.setResult(fetchContactSenders());
			return taskResult;
		}

		private List<BehanceUserDTO> fetchContactSenders() throws IOException, JSONException,
				BehanceSDKUserNotAuthenticatedException {
			List<BehanceUserDTO> dtos = new ArrayList<BehanceUserDTO>();
			Map<String,String> params = new HashMap<String, String>();
			params.put("clientId",taskParams.getClientId());
			String serverUrl = BAUrlUtil.getUrlFromTemplate("{server_root_url}/v2/inbox/senders/contacts?{key_client_id_param}={clientId}",params);
			serverUrl = BAUrlUtil.appendQueryStringParam(serverUrl, "q", taskParams.getQuery());

			//Retrieve access token for the user
			String accessToken = taskParams.getUserAccessToken();

			BehanceHttpsConnection connection = BehanceHttpsConnection.getInstance();
			BehanceConnectionResponse<String> response = connection.invokeHttpGetRequest(serverUrl, accessToken);

			// As in the exact fetch, a non-200 response quietly yields an empty list.
			if(response.getResponseCode() == HttpURLConnection.HTTP_OK){
				//Parse JSON response data returned by API server and create Java object
				String rawResponseObject = response.getResponseObject();
				JSONObject responseJSONObject = new JSONObject(rawResponseObject);
			
				final String keyUsers = "users";
				JSONArray arSenders = responseJSONObject.optJSONArray(keyUsers);
				if(arSenders != null && arSenders.length()>0){
					BehanceUserDTOParser parser = new BehanceUserDTOParser();
					for(int i=0;i<arSenders.length();i++){
						JSONObject jsonUser = arSenders.getJSONObject(i);
						dtos.add(parser.parse(jsonUser));
					}
				}
			}
			return dtos;
		}
	}
	
	public BehanceSDKGetMessageRecipientsAsyncTask(
			IBehanceSDKGetMessageRecipientsTaskListener taskListener) {
		this.taskListener = taskListener;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onCancelled(java.lang.Object) 
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void onCancelled(
			AsyncTaskResultWrapper<List<BehanceUserDTO>> result) {
		// The listener is notified without the partial result.
		taskListener.onGetMessageRecipientSuggestionsTaskCancel();
	}
	
	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object) 
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void onPostExecute(AsyncTaskResultWrapper<List<BehanceUserDTO>> result) {
		// result is never null here, because doInBackground returns a wrapper on every path.
		if(result.isExceptionOccurred()){
			taskListener.onGetMessageRecipientSuggestionsTaskFailure(result.getException());
		}else{
			taskListener.onGetMessageRecipientSuggestionsTaskSuccess(result.getResult());
		}
	}

	@Override
	public AsyncTaskResultWrapper<List<BehanceUserDTO>> doInBackground(
			BehanceSDKGetMessageRecipientsTaskParams... params) {
		AsyncTaskResultWrapper<List<BehanceUserDTO>> result = new 
				AsyncTaskResultWrapper<List<BehanceUserDTO>>();

		// Must run before the fetchers are submitted, because they read this field. With a null
		// entry the task returns before any request and flags no exception, so the success
		// callback gets whatever the wrapper holds by default.
		taskParams = params[0];
		if(taskParams == null){ return result; }

		List<BehanceUserDTO> dtos = new ArrayList<BehanceUserDTO>();
		try {

			// Two threads let both requests run at the same time rather than one after another.
			ExecutorService xs = Executors.newFixedThreadPool(2);

			Future<TaskResult<List<BehanceUserDTO>>> submitContactSendersFetch = xs.submit(new ContactSendersFetcher());
			Future<TaskResult<List<BehanceUserDTO>>> submitExactSendersFetch = xs.submit(new ExactSendersFetcher());
			// Let the pool threads end once both fetches are done
			xs.shutdown();

			// get blocks until the contact fetch finishes. If that fetch threw, get throws an
			// ExecutionException, which is caught below. Contact results come first in the merged
			// list, and duplicates are not removed: a user returned by both endpoints appears
			// twice.
			TaskResult<List<BehanceUserDTO>> contactSendersTaskResult = submitContactSendersFetch.get();		

			List<BehanceUserDTO> contactSendersList = contactSendersTaskResult.getResult();

			if(contactSendersList != null && !contactSendersList.isEmpty()){
				dtos.addAll(contactSendersList);
			}

			// If the contact fetch failed, this line is never reached, so the exact results are
			// dropped.
			TaskResult<List<BehanceUserDTO>> exactSendersTaskResult = submitExactSendersFetch.get();		
			List<BehanceUserDTO> exactSendersList = exactSendersTaskResult.getResult();

			if(exactSendersList != null && !exactSendersList.isEmpty()){
				dtos.addAll(exactSendersList);
			}

		} catch (Exception e) {
			// For a fetcher failure, the stored exception is the ExecutionException that wraps the
			// original cause.
			result.setExceptionOccurred(true);
			result.setException(e);
		}catch(Throwable t){
			// Throwables that are not Exceptions, such as Errors, are wrapped in
			// BehanceSDKException so the listener always receives an Exception.
			result.setException(new BehanceSDKException(t));
			result.setExceptionOccurred(true);
		}
		// Runs after a failure too, so the list can be partial. For example, with 3 contact
		// results and a failed exact fetch, the wrapper holds those 3 users plus the exception,
		// and onPostExecute reports only the failure.
		result.setResult(dtos);
		
		return result;
	}
}
