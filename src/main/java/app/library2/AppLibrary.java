package app.library2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.auth.signin.AuthConfig;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;
import common.io.IoUtils;

/**
 * <pre>
 * AppLibrary downloads the app library json api in form of json and parses it to be consumed in
 * other activities / fragments.
 * </pre>
 */
public class AppLibrary
{
	public static final String	LOG_TAG	= "i";
	/**
	 * Category and app objects of the api response json have
	 */
	public static final String	KEY_SUB_CATEGORIES		= "sub_categories";
	/**
	 * App object api response json has
	 */
	public static final String	KEY_DESCRIPTION			= "description";
	/**
	 * App object api response json has
	 */
	public static final String	KEY_DEVELOPER_NAME		= "developer_name";
	/**
	 * Category object api response json has
	 */
	public static final String	KEY_ID					= "id";
	/**
	 * Category object api response json has
	 */
	public static final String	KEY_NAME				= "name";
	/**
	 * Id of Resource string for category "All Apps"
	 */
	public static final String	RES_ALL_APPS			= "IDS_APPLIBRARY_ALL_APPS";
	/**
	 * App object api response json has
	 */
	public static final String	KEY_APP_NAME			= "name";
	/**
	 * App object api response json has
	 */
	public static final String	KEY_APP_ID				= "app_id";
	/**
	 * App object (of api response json) has. This is the package name of apps in device online/offline
	 */
	public static final String	KEY_PACKAGE_NAME		= "package_name";
	/**
	 * App object api response json has. Used to hide a app from available list.
	 */
	public static final String	KEY_HIDDEN				= "hidden";
	public static final String	KEY_IMAGE_URL			= "image_url";
	/**
	 * Single instance of this class per process
	 */
	private static AppLibrary		instance;
	/**
	 * Context used to resolve localized strings and the own package name
	 */
	private Context				context;
	/**
	 * Reference to listener which listen for app library load success/error. This is set by
	 * load and setListener
	 */
	private AppLibraryListener	listener;
	/**
	 * A object to hold any Asynctask to download app json. This is needed to check if a download is
	 * in progress while a call to download json is called.
	 */
	private CatalogDownloadTask	downloadTask;
	/**
	 * A JSONObject to hold the app library as json string.
	 */
	private JSONObject			catalog;
	/**
	 * Maps each category and subcategory id to its localized display name, plus RES_ALL_APPS to
	 * the localized "All Apps" label. Rebuilt on every parse and null until the first successful
	 * one.
	 */
	private HashMap<String, String>	categoryNames;
	/**
	 * Ids of subcategories that at least one non-hidden app lists. Rebuilt on every parse and null
	 * until the first successful one.
	 */
	private HashSet<String>			referencedSubCategories;
	/**
	 * Language code used for the most recent download. It is static and compared in load, because
	 * the catalog URL embeds the language and a change needs a new download.
	 */
	private static String			lastLanguage;

	/**
	 * A simple class to hold single listener for app library fetch success or failure
	 */
	public abstract static class AppLibraryListener {
		public abstract void onSuccess();
		public abstract void onError();
	}

	/**
	 * Private constructor to avoid accidental initializations
	 */
	private AppLibrary()
	{
	}

	/**
	 * Uses key as a string resource name. When no such resource exists (getIdentifier returns 0),
	 * the key itself is returned, so a category named "Photo" with no resource shows as "Photo".
	 */
	private String getLocalizedString( String key )
	{
		String packageName = this.context.getPackageName();
		int resID = this.context.getResources().getIdentifier( key, "string", packageName );
		if ( resID == 0 )
		{
			return key;
		}
		Logger.log( LogLevel.DEBUG, LOG_TAG, "resID for " + key + " " + resID );
		return this.context.getString( resID );
	}
	/**
	 * Needs catalog to be set, since it is called from parseCatalog after assignment. A malformed
	 * category skips its remaining subcategories but not the following categories.
	 */
	private void loadCategoryNames()
	{
		if ( this.categoryNames == null )
		{
			this.categoryNames = new HashMap<>();
		}
		this.categoryNames.clear();
		this.categoryNames.put( RES_ALL_APPS, getLocalizedString( RES_ALL_APPS ) );
		JSONArray cat = getCategories();
		for ( int i = 0; i < cat.length(); i++ )
		{
			JSONObject c;
			try
			{
				c = (JSONObject) cat.get( i );
				putCategoryName( c );
				JSONArray subCat = (JSONArray) c.get( KEY_SUB_CATEGORIES );
				for ( int j = 0; j < subCat.length(); j++ )
				{
					JSONObject subc = (JSONObject) subCat.get( j );
					putCategoryName( subc );
				}
			}
			catch ( JSONException e )
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * In app objects, sub_categories holds plain id strings, unlike the category objects. One
	 * malformed app ends the scan, and ids collected before it are kept.
	 */
	private void loadReferencedSubCategories()
	{
		this.referencedSubCategories = new HashSet<>();
		JSONArray apps = getApps();
		try
		{
			for ( int i = 0; i < apps.length(); i++ )
			{
				JSONObject obj = apps.getJSONObject( i );
				// Only the key's presence counts, so an app with hidden set to false is skipped as
				// well.
				if ( obj.has( KEY_HIDDEN ) )
				{
					continue;
				}
				JSONArray subCats = obj.getJSONArray( KEY_SUB_CATEGORIES );
				for ( int j = 0; j < subCats.length(); j++ )
				{
					String subCatId = subCats.getString( j );
					this.referencedSubCategories.add( subCatId );
					Logger.log( LogLevel.DEBUG, LOG_TAG, "+ subcat to ref : " + subCatId );
				}
			}
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * The category name doubles as the resource key for its localized label.
	 */
	private void putCategoryName( JSONObject c )
		throws JSONException
	{
		String categoryName = c.getString( KEY_NAME );
		String categoryId = c.getString( KEY_ID );
		Logger.log( LogLevel.DEBUG, LOG_TAG, "+ cat map " + categoryName + " " + getLocalizedString( categoryName ) );
		this.categoryNames.put( categoryId, getLocalizedString( categoryName ) );
	}

	private boolean hasCatalog()
	{
		return this.catalog != null;
	}

	/**
	 * Marks the catalog entry for this running app as hidden so it never lists itself. Only the
	 * first entry with a matching package_name is changed.
	 */
	private void hideCurrentApp()
		throws JSONException
	{
		JSONArray apps = getApps();
		String pkgName = this.context.getPackageName();
		for ( int i = 0; i < apps.length(); i++ )
		{
			JSONObject obj = apps.getJSONObject( i );
			if ( ( obj.has( KEY_PACKAGE_NAME ) ) && ( obj.getString( KEY_PACKAGE_NAME ).equals( pkgName ) ) )
			{
				Logger.log( LogLevel.DEBUG, LOG_TAG, "hiding " + pkgName );
				obj.put( KEY_HIDDEN, true );
				return;
			}
		}
	}

	/**
	 * Get the reference to the app library singleton object
	 *
	 * @return AppLibrary oject
	 */
	public static AppLibrary getInstance()
	{
		if ( instance == null )
		{
			instance = new AppLibrary();
		}
		return instance;
	}

	/**
	 * Cancels the download if any active
	 */
	public void cancelDownload()
	{
		// Does nothing once any catalog has been parsed, so a reload that is running is not
		// cancelled.
		if ( this.downloadTask == null )
		{
			return;
		}
		if ( hasCatalog() )
		{
			return;
		}
		Logger.log( LogLevel.DEBUG, LOG_TAG, "cancelling json download task" );
		this.downloadTask.cancel( true );
	}

	/**
	 * Gets all apps in the AppLibrary json
	 *
	 * @return Array of JSONObject
	 */
	public JSONArray getApps()
	{
		return getJsonArray( "apps" );
	}

	/**
	 * Returns null when no catalog is loaded or when key is missing or not an array.
	 */
	public JSONArray getJsonArray( String key )
	{
		if ( this.catalog == null )
		{
			return null;
		}
		JSONArray json = null;
		try
		{
			json = this.catalog.getJSONArray( key );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Gets all categories in the AppLibrary json
	 *
	 * @return Array of JSONObject
	 */
	public JSONArray getCategories()
	{
		return getJsonArray( "categories" );
	}

	/**
	 * Gets the localized name of a category
	 *
	 * @param id Catagory id of the category
	 * @return Category name, or the id if no name is known
	 */
	public String getCategoryName( String id )
	{
		// Only valid after a catalog was parsed, since categoryNames is null before that.
		if ( !this.categoryNames.containsKey( id ) )
		{
			Logger.log( LogLevel.ERROR, LOG_TAG, "category name res !found for " + id );
			return id;
		}
		return this.categoryNames.get( id );
	}

	/**
	 * Returns top-level category ids, in catalog order, that have at least one subcategory
	 * referenced by a visible app.
	 */
	public ArrayList<String> getAvailableCategoryIds()
	{
		ArrayList<String> catIds = new ArrayList<>();
		JSONArray cats = getCategories();
		try
		{
			for ( int i = 0; i < cats.length(); i++ )
			{
				JSONObject cat = cats.getJSONObject( i );
				String catId = cat.getString( KEY_ID );
				if ( !hasAppsInCategory( catId ) )
				{
					continue;
				}
				catIds.add( catId );
			}
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		return catIds;
	}

	/**
	 * Matches catId ignoring case, unlike hasAppsInCategory, which matches exactly. Every category
	 * with a matching id adds its subcategories.
	 */
	public ArrayList<String> getSubCategoryIds( String catId )
	{
		JSONArray cats = getCategories();
		ArrayList<String> subCatIds = new ArrayList<>();
		for ( int i = 0; i < cats.length(); i++ )
		{
			try
			{
				JSONObject c = (JSONObject) cats.get( i );
				String curCatId = c.getString( KEY_ID );
				if ( !curCatId.equalsIgnoreCase( catId ) )
				{
					continue;
				}
				JSONArray subCats = (JSONArray) c.get( KEY_SUB_CATEGORIES );
				for ( int j = 0; j < subCats.length(); j++ )
				{
					JSONObject subc = (JSONObject) subCats.get( j );
					subCatIds.add( subc.getString( KEY_ID ) );
				}
			}
			catch ( JSONException e )
			{
				e.printStackTrace();
			}
		}
		Logger.log( LogLevel.DEBUG, LOG_TAG, "sub cats for " + catId + ":" + subCatIds.size() );
		return subCatIds;
	}

	/**
	 * Downloads the catalog in the background and notifies the listener once it is parsed
	 */
	public void load( Activity context, AppLibraryListener listener, boolean force )
	{
		this.listener = listener;
		this.context = context;
		String curLanguage = Locale.getDefault().getLanguage();
		// Reuses the existing task when the call is not forced, a task exists and is not
		// cancelled, the language is unchanged, and the task is still running or gave a catalog.
		// If that task has not finished, it reports to the listener set above; one that finished
		// without a catalog is run again.
		if ( ( !force ) && ( this.downloadTask != null ) && ( !this.downloadTask.isCancelled() ) && ( curLanguage.equals( lastLanguage ) )
				&& ( hasCatalog() || ( this.downloadTask.getStatus() != AsyncTask.Status.FINISHED ) ) )
		{
			if ( hasCatalog() )
			{
				listener.onSuccess();
			}
			return;
		}
		// Recorded before the download starts, so a second call in the same language reuses this
		// task.
		lastLanguage = curLanguage;
		this.downloadTask = new CatalogDownloadTask( context, this );
		
		try
		{
			// AsyncTask.execute must run on the main thread, and a task can be executed only once,
			// which is why each download creates a new task.
			this.downloadTask.execute( new URL[] { new URL( getAppsUrl() ) } );
		}
		catch ( MalformedURLException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Stops at the first category whose id matches. It returns false when no category matches or
	 * when none of its subcategories is referenced.
	 */
	public boolean hasAppsInCategory( String catId )
	{
		JSONArray cats = getCategories();
		try
		{
			for ( int i = 0; i < cats.length(); i++ )
			{
				JSONObject cObj = cats.getJSONObject( i );
				if ( !catId.equals( cObj.getString( KEY_ID ) ) )
				{
					continue;
				}
				JSONArray subCats = cObj.getJSONArray( KEY_SUB_CATEGORIES );
				for ( int j = 0; j < subCats.length(); j++ )
				{
					String subCatId = subCats.getJSONObject( j ).getString( KEY_ID );
					Logger.log( LogLevel.DEBUG, LOG_TAG, "check subcat " + subCatId + " ref " + isSubCategoryReferenced( subCatId ) );
					if ( isSubCategoryReferenced( subCatId ) )
					{
						return true;
					}
				}
				return false;
			}
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
		}
		return false;
	}

	public boolean isSubCategoryReferenced( String subCatId )
	{
		return this.referencedSubCategories.contains( subCatId );
	}

	/**
	 * Called from onPostExecute on the main thread. On success the order is: assign catalog, hide
	 * this app, build names, build references, then notify. Hiding must come before the reference
	 * scan so this app's subcategories are not counted. The listener is read under the instance
	 * lock, the same lock setListener takes.
	 */
	public void parseCatalog(File jsonFile)
	{
		if ( ( jsonFile == null ) || ( !jsonFile.exists() ) )
		{
			Logger.log( LogLevel.ERROR, LOG_TAG, "invalid json File" );
			synchronized ( this )
			{
				if ( this.listener != null )
				{
					this.listener.onError();
				}
				return;
			}
		}
		// The buffer is sized to the file length and filled with a single read. A short read is
		// only logged.
		int size = (int) jsonFile.length();

		byte[] bytes = new byte[size];
		InputStream is = null;
		try
		{
			
			is = new FileInputStream( jsonFile );
			if ( size != is.read( bytes ) )
			{
				Logger.log( LogLevel.ERROR, LOG_TAG, "unable to read from json file." );
			}
			// Decoded with the platform default charset.
			String json = new String( bytes );
			this.catalog = new JSONObject( json );
			hideCurrentApp();
			loadCategoryNames();
			loadReferencedSubCategories();
			synchronized ( this )
			{
				if ( this.listener != null )
				{
					this.listener.onSuccess();
				}
				return;
			}
		}
		catch ( IOException|JSONException e )
		{
			e.printStackTrace();
			synchronized ( this )
			{
				if ( this.listener != null )
				{
					this.listener.onError();
				}
				return;
			}
		}
		finally
		{
			IoUtils.closeQuietly( is );
		}
	}

	/**
	 * Splits term on whitespace, and an app matches if any term matches. Results are indexes into
	 * getApps(), hidden apps included, each added at most once because of the break.
	 */
	public ArrayList<Integer> searchApps( String term )
	{
		ArrayList<Integer> searchResult = new ArrayList<>();
		String[] searchTerms = term.split( "\\s+" );
		JSONArray apps = getApps();
		if ( apps != null )
		{
			for ( int i = 0; i < apps.length(); i++ )
			{
				try
				{
					JSONObject app = apps.getJSONObject( i );
					if ( app != null )
					{
						for ( String searchTerm : searchTerms )
						{
							if ( matchesSearch( app, searchTerm ) )
							{
								searchResult.add( i );
								break;
							}
						}
					}
				}
				catch ( JSONException e )
				{
					e.printStackTrace();
				}
			}
		}
		return searchResult;
	}

	/**
	 * Case-insensitive substring test on name, developer, then description. A missing field
	 * throws, and searchApps then skips that app.
	 */
	private boolean matchesSearch( JSONObject app, String searchTerm )
		throws JSONException
	{
		searchTerm = searchTerm.toLowerCase();
		String name = app.getString( KEY_NAME ).toLowerCase();
		if ( name.contains( searchTerm ) )
		{
			return true;
		}
		String developer = app.getString( KEY_DEVELOPER_NAME ).toLowerCase();
		if ( developer.contains( searchTerm ) )
		{
			return true;
		}
		String desc = app.getString( KEY_DESCRIPTION ).toLowerCase();
		if ( desc.contains( searchTerm ) )
		{
			return true;
		}
		return false;
	}

	/**
	 * Sets the listener notified when the app library load succeeds or fails
	 */
	public synchronized void setListener( AppLibraryListener listener )
	{
		this.listener = listener;
	}

	public static String getIconFileName( String appID )
	{
		return appID + ".png";
	}

	/**
	 * For app id "abc" this gives the base URL plus "resources/apps/android/abc.png".
	 */
	public static String getIconUrl( String appID )
	{
		return getBaseUrl() + "resources/apps/android/" + getIconFileName( appID );
	}

	/**
	 * Any auth environment other than the two listed uses the default host.
	 */
	public static String getBaseUrl()
	{
		String baseUrl;
		// The setting cloud.server.url points the catalog at a server of this machine.
		String localServer = System.getProperty( "cloud.server.url" );
		if ( localServer != null )
		{
			return localServer + "/v1/";
		}
		switch (AuthConfig.getInstance().getEnvironment())
		{
		case AdobeAuthIMSEnvironmentProductionUS:
			baseUrl = "https://apps.adobe.io/v1/";
			break;
		case AdobeAuthIMSEnvironmentStageUS:
			baseUrl = "https://apps-stage.adobe.io/v1/";
			break;
		default:
			baseUrl = "https://apps-dev.adobe.io/v1/";
		}
		return baseUrl;
	}
	
	/**
	 * Gets the url of json api that gives app library, given the current locale
	 *
	 * @return url to app library in string
	 */
	public static String getAppsUrl()
	{
		// Uses only the language, for example "en" from en_US, so all regions share one catalog.
		// The result is the base URL plus "apps/android/en".
		String languageCode = Locale.getDefault().getLanguage();
		return getBaseUrl() +  "apps/android/" + languageCode;
	}

	/**
	 * Gets the package name of the app, if it exists
	 *
	 * @param app App object of the app library json.
	 * @return Package name of the app if it exists or Null
	 */
	public static String getPackageName( JSONObject app )
	{
		// Returns null when the key is absent or its value cannot be read as a string.
		if ( !app.has( KEY_PACKAGE_NAME ) )
		{
			return null;
		}
		try
		{
			return app.getString( KEY_PACKAGE_NAME );
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
			Logger.log( LogLevel.ERROR, LOG_TAG, "Error in getting app package" );
		}
		return null;
	}

	/**
	 * A Custom Asynctask to download app library json api in a background thread and store it in a local file.
	 */
	public class CatalogDownloadTask extends AsyncTask<URL, Integer, File>
	{
		private Context					context;
		public AppLibrary	library;

		public CatalogDownloadTask( Context context, AppLibrary list )
		{
			this.context = context;
			this.library = list;
		}

		/**
		 * The file is AppLibrary/AppLibrary.json under the app's files directory. Returns null
		 * when the directory cannot be created.
		 */
		private File getCatalogFile()
		{
			File catalogDir = new File( this.context.getFilesDir(), "AppLibrary" );
			if ( !catalogDir.exists() )
			{
				if ( !catalogDir.mkdirs() )
				{
					Logger.log( LogLevel.ERROR, LOG_TAG, "failed to create : " + catalogDir.getPath() );
					return null;
				}
			}
			return new File( catalogDir, "AppLibrary.json" );
		}

		@Override
		public File doInBackground(URL... url)
		{
			File file = null;
			try
			{
				// Any failure returns null, which makes onPostExecute fall back to the cached
				// file.
				file = JsonFileDownloader.downloadJson( url[0], getCatalogFile(), this );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
			return file;
		}

		@Override
		public void onProgressUpdate( Integer... progress )
		{
			Logger.log( LogLevel.DEBUG, LOG_TAG, "json download " + progress[0] );
		}

		@Override
		public void onPostExecute(File jsonFile)
		{
			// Runs on the main thread, and AsyncTask skips it after cancellation, so a cancelled
			// load notifies no one. If the download failed, the last cached file is parsed
			// instead. Only when no cache exists does parseCatalog receive null and report
			// onError.
			if ( jsonFile == null )
			{
				Logger.log( LogLevel.DEBUG, LOG_TAG, "trying cached app lib json" );
				jsonFile = getCatalogFile();
				if ( ( jsonFile == null ) || ( !jsonFile.exists() ) )
				{
					jsonFile = null;
				}
			}
			library.parseCatalog( jsonFile );
		}
	}
}
