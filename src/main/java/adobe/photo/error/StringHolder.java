/*
 * Mutable box around one String, copyable, comparable by text, and serialized by writing the
 * string as a single object.
 */
package adobe.photo.error;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class StringHolder implements Externalizable {
	
	private String text;
	
	/**
	 * Externalizable needs this public no-argument constructor to rebuild instances before
	 * readExternal runs.
	 */
	public StringHolder()
	{
	}
	
	@Deprecated
	public StringHolder(String s)
	{
		this.text = s;
	}
	
	public StringHolder copy() 
	{
		return new StringHolder(this.text);
	}
	
	@Deprecated
	public String getText()
	{
		return this.text;
	}
	
	public boolean hasSameText(StringHolder holder)
	{
		// Throws NullPointerException when holder or its text is null.
		return holder.getText().equals(this.text);
	}
	
	public void setText(String text)
	{
		this.text = text;
	}

	@Override
	@Deprecated
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		this.text = (String) input.readObject();
	}

	@Override
	@Deprecated
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeObject(this.text);
	}

}
