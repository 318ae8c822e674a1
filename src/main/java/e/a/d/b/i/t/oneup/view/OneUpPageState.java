/*
 * State of one page in a one-up pager: the asset file it shows, the title and image views it draws
 * into, a data source, an item count, a position, a page count and an optional PageListener. Every
 * member is a plain field behind a getter and a setter. Nothing here checks that the position lies
 * within the item count or that the views belong to this page.
 */
package e.a.d.b.i.t.oneup.view;

import android.widget.ImageView;
import android.widget.TextView;

import asset.browser.model.OneUpDataSource;
import adobe.photo.error.AssetFile;

public class OneUpPageState extends OneUpViewState {
	
	private AssetFile asset;
	private TextView titleView;
	private ImageView imageView;
	private OneUpDataSource dataSource;
	
	private int itemCount;
	/**
	 * Holds the value passed to setPosition, whose parameter is named selectedPage. It starts at
	 * 0.
	 */
	private int position;
	
	private int pageCount;
	
	public AssetFile getAsset() {
		return asset;
	}
	
	public int getPageCount() {
		return pageCount;
	}
	
	public TextView getTitleView() {
		return titleView;
	}
	
	public ImageView getImageView() {
		return imageView;
	}

	public OneUpDataSource getDataSource() {
		return dataSource;
	}

	public int getItemCount() {
		return itemCount;
	}

	public int getPosition() {
		return position;
	}

	public void setAsset(final AssetFile asset) {
		this.asset = asset;
	}
	
	public void setPageCount(final int pageCount) {
		this.pageCount = pageCount;
	}

	public void setTitleView(final TextView titleView) {
		this.titleView = titleView;
	}

	public void setImageView(final ImageView imageView) {
		this.imageView = imageView;
	}

	public void setDataSource(final OneUpDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setItemCount(final int itemCount) {
		this.itemCount = itemCount;
	}

	public void setPosition(final int selectedPage) {
		this.position = selectedPage;
	}

	/** Told which asset the page shows. */
	public interface PageListener {
		/**
		 * Receives a CloudAsset, not the AssetFile kept in the asset field.
		 */
		void onAssetSelected(adobe.photo.error.CloudAsset asset);
	}

	/**
	 * Null until set. This class only stores it and never calls it.
	 */
	private PageListener pageListener;

	public PageListener getPageListener() {
		return pageListener;
	}

	public void setPageListener(final PageListener pageListener) {
		this.pageListener = pageListener;
	}
}
