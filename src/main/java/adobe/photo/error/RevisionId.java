/*
 * Holds one revision identifier string, either freshly generated, taken whole, or cut out of a
 * path, and serializes it as a single object.
 */
package adobe.photo.error;

import asset.util.ParseUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RevisionId implements Externalizable {
	private String revisionId = null;
	
	public RevisionId() {
		this.revisionId = ParseUtils.generateId();
	}
	
	public RevisionId(final String aRevisionId, boolean isWholeId) {
		if (!isWholeId) {
			// Takes the first alphanumeric run after "/revisions/", in any case; for
			// "/a/REVISIONS/ab12?x" this stores "ab12", and with no match the id stays null.
			Pattern p = Pattern.compile("/revisions/([a-zA-Z0-9]+)", Pattern.CASE_INSENSITIVE);
			Matcher matcher = p.matcher(aRevisionId);
			if (!matcher.find()) {
				return;
			}
			this.revisionId = matcher.group(1);
			return;
		}
		
		this.revisionId = aRevisionId;
	}
	
	public static RevisionId create() {
		return new RevisionId();
	}
	
	public RevisionId copy() {
		return new RevisionId(this.revisionId, true);
	}
	
	public String getRevisionId() {
		return this.revisionId;
	}

	public void setRevisionId(String aRevisionId) { this.revisionId = aRevisionId; }


	@Override
	public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException {
		// Overwrites the id that the public no-argument constructor generated during
		// deserialization.
		this.revisionId = (String)in.readObject ();

	}

	@Override
	public void writeExternal (ObjectOutput out) throws IOException {

		out.writeObject (revisionId);
	}
}
