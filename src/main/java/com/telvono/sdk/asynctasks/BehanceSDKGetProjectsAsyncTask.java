/*
 * Fetches a page of projects from the server on a background thread and hands the parsed list to a
 * listener. doInBackground builds a GET URL from a template plus the client id, appends query
 * parameters from the single params object, sends it with the optional user access token and
 * parses the response into project DTOs. Any failure is stored in the result wrapper instead of
 * being thrown. onPostExecute then sends the wrapper to the listener's success or failure
 * callback, passing back the params object that doInBackground stored in taskParams.
 */
package com.telvono.sdk.asynctasks;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.telvono.sdk.asynctask.listeners.IBehanceSDKGetProjectsAsyncTaskListener;
import com.telvono.sdk.asynctask.params.BehanceSDKGetProjectsAsyncTaskParams;
import com.telvono.behancefoundation.asynctasks.AsyncTaskResultWrapper;
import com.telvono.sdk.dto.parser.BehanceSDKProjectDTOParser;
import com.telvono.sdk.dto.project.BehanceSDKProjectDTO;
import com.telvono.sdk.enums.BehanceSDKProjectsSortOption;
import com.telvono.sdk.enums.BehanceSDKProjectsTimeSpan;
import com.telvono.sdk.exception.BehanceSDKException;
import com.telvono.sdk.logger.ILogger;
import com.telvono.sdk.logger.LoggerFactory;
import com.telvono.sdk.network.BehanceHttpsConnection;
import com.telvono.behancefoundation.utils.BAUrlUtil;

import app.sdk.callback.AppStoreSelector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * a task for retrieving projects
 */
public class BehanceSDKGetProjectsAsyncTask extends AsyncTask<BehanceSDKGetProjectsAsyncTaskParams, Void, AsyncTaskResultWrapper<List<BehanceSDKProjectDTO>>>{

	private static final ILogger logger = LoggerFactory.getLogger( BehanceSDKGetProjectsAsyncTask.class );
	/**
	 * Must be non-null, since onPostExecute calls it on both outcomes without a check.
	 */
	private IBehanceSDKGetProjectsAsyncTaskListener taskHandler = null;
	/**
	 * Written in doInBackground and read in onPostExecute; it stays null when the task is not run
	 * with exactly one params argument, so the listener then receives null.
	 */
	private BehanceSDKGetProjectsAsyncTaskParams taskParams = null;

	/**
	 * constructor for the asynctask
	 * 
	 * @param taskHandler listener notified when the task finishes
	 */
	public BehanceSDKGetProjectsAsyncTask( IBehanceSDKGetProjectsAsyncTaskListener taskHandler ) {
		this.taskHandler = taskHandler;
	}

	@Override
	public AsyncTaskResultWrapper<List<BehanceSDKProjectDTO>> doInBackground( BehanceSDKGetProjectsAsyncTaskParams... params ) {
		AsyncTaskResultWrapper<List<BehanceSDKProjectDTO>> taskResult = new AsyncTaskResultWrapper<List<BehanceSDKProjectDTO>>();
		try {
			Map<String, String> urlTemplateValuesMapping = new HashMap<String, String>();
			urlTemplateValuesMapping.put( "clientId", AppStoreSelector.getClientId() );

			String urlToInvoke = BAUrlUtil.getUrlFromTemplate( "{server_root_url}/v2/projects?{key_client_id_param}={clientId}", urlTemplateValuesMapping );
			String oauthToken = null;
			// Exactly one params entry is needed; with zero or several, the request carries only
			// the client id and no access token.
			if (params.length == 1) {
				taskParams = params[0];
				if( taskParams != null ) {
					// Paging parameters are appended whenever params are present, while the
					// filters below are added only when set.
					urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "page", taskParams.getPageNumber() );
					urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "per_page", taskParams.getPageSize() );
					
					BehanceSDKProjectsSortOption sortOption = taskParams.getSortOption();
					if( sortOption != null ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "sort", sortOption.toString() );
					}
					BehanceSDKProjectsTimeSpan timeSpan = taskParams.getTimeSpan();
					if( timeSpan != null ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "time", timeSpan.toString() );
					}
					String fieldId = taskParams.getFieldId();
					if( !TextUtils.isEmpty( fieldId ) ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "field", fieldId );
					}
					String countryIsoCode = taskParams.getCountry();
					if( !TextUtils.isEmpty( countryIsoCode ) ){
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "country", countryIsoCode );
					}
					String state = taskParams.getState();
					// The placeholder "All States" counts as no filter, so no state parameter is
					// sent; "All Cities" below is handled the same way.
					if( !TextUtils.isEmpty( state ) && !state.equals( "All States" ) ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "state", state );
					}
					String city = taskParams.getCity();
					if( !TextUtils.isEmpty( city ) && !city.equals( "All Cities" ) ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "city", city );
					}
					String searchString = taskParams.getSearchString();
					if( !TextUtils.isEmpty( searchString ) ) {
						urlToInvoke = BAUrlUtil.appendQueryStringParam( urlToInvoke, "search", searchString );
					}

					// Stays null when no params are given, and is passed unchanged to the GET
					// call.
					oauthToken = taskParams.getUserAccessToken();
				}
			}
			logger.debug( "Get Projects async task request url - %s", urlToInvoke );
			BehanceHttpsConnection behanceHttpConnection = BehanceHttpsConnection.getInstance();
			// The response object is cast to String; a response of any other type throws
			// ClassCastException, which the catch below records as a failure.
			String stringResultProjects = (String) behanceHttpConnection.invokeHttpGetRequest( urlToInvoke, oauthToken ).getResponseObject();
			logger.debug( "Get projects async task response: %s", stringResultProjects );
			BehanceSDKProjectDTOParser projectParser = new BehanceSDKProjectDTOParser();
			List<BehanceSDKProjectDTO> projects = projectParser.parseJustProjects( stringResultProjects );
			taskResult.setResult( projects );
		}
		catch( Exception e ) {
			// Checked and runtime exceptions are stored unchanged; this clause must stay before
			// the Throwable one, or it would never be reached.
			logger.error( e, "Problem getting Projects from server" );
			taskResult.setExceptionOccurred( true );
			taskResult.setException( e );
		}
		catch( Throwable e ) {
			logger.error( e, "Problem getting Projects from server" );
			// Non-Exception throwables such as Errors are wrapped in a BehanceSDKException before
			// being stored.
			BehanceSDKException sdkException = new BehanceSDKException( e );
			taskResult.setException( sdkException );
			taskResult.setExceptionOccurred( true );
		}
		return taskResult;
	}

	@Override
	public void onPostExecute( AsyncTaskResultWrapper<List<BehanceSDKProjectDTO>> result ) {
		// result is never null, because doInBackground returns a wrapper on every path.
		if( result.isExceptionOccurred() ) {
			taskHandler.onGetProjectsAsyncTaskFailure( result.getException(), taskParams );
		}
		else {
			List<BehanceSDKProjectDTO> projects = result.getResult();
			taskHandler.onGetProjectsAsyncTaskSuccess( projects, taskParams );
		}
	}
}
