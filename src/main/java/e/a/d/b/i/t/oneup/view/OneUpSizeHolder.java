/*
 * Keeps a single width and height in static fields shared by the whole process. Both read 0 until
 * they are set, and the accessors are not synchronized.
 */
package e.a.d.b.i.t.oneup.view;

public class OneUpSizeHolder {
	
	private static int width;
	private static int height;
	
	public static int getHeight() {
		return height;
	}

	public static int getWidth() {
		return width;
	}
	
	public static void setHeight(int height) {
		OneUpSizeHolder.height = height;
	}
	
	public static void setWidth(int width) {
		OneUpSizeHolder.width = width;
	}
}
