/*
 * Deprecated BaseAsset describing a labelled line between two endpoints, each with its own
 * AssetFile kind and x/y position. The constructor takes integer coordinates and stores them as
 * floats, while the setters accept float values directly, so positions can later hold fractions.
 * Every field declared here can be changed after construction.
 */
package adobe.photo.error;

import app.dcx.manifest.ManifestNode;

@Deprecated
public class LineElement extends BaseAsset {
	
	
	private AssetFile startKind;
	private float startX;
	private float startY;
	private AssetFile endKind;
	private float endX;
	private float endY;
	/**
	 * Stored as given, null included, and returned unchanged by getLabel.
	 */
	private String label;

	public LineElement(ManifestNode node, String name, AssetFile startKind,
			int startX, int startY, AssetFile endKind, int endX, int endY,
			String label, AssetOptions options) {
		super(node,name,options);
		
		this.startKind = startKind;
		this.startX = startX;
		this.startY = startY;
		this.endKind = endKind;
		this.endX = endX;
		this.endY = endY;
		this.label = label;

	}

	public void setEndX(float x)
	{
		this.endX = x;


	}

	public void setEndY(float y)
	{
		this.endY = y;
	}

	public AssetFile getStartKind() 
	{
		return this.startKind;
	}
	
	public float getStartX() 
	{
		return this.startX;
	}

	public float getStartY() 
	{
		return this.startY;
	}
	
	public String getLabel() 
	{
		return this.label;
	}
	
	public AssetFile getEndKind() 
	{
		return this.endKind;
	}
	
	public float getEndX() 
	{
		return this.endX;
	}
	
	public float getEndY()
	{
		return this.endY;
	}
	
	public void setStartKind(AssetFile kind)
	{
		this.startKind = kind;
	}
	
	public void setStartX(float x)
	{
		this.startX = x;
	}
	
	public void setStartY(float y)
	{
		this.startY = y;
	}
	
	public void setLabel(String label)
	{
		this.label=label;
	}
	
	public void setEndKind(AssetFile kind)
	{
		this.endKind = kind;
	}
}
