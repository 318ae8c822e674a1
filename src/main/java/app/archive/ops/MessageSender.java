package app.archive.ops;

import com.adobe.creativesdk.foundation.adobeinternal.auth.AdobeUXAuthManagerRestricted;

import java.util.List;

import org.json.JSONObject;

import app.cloud.JsonUtils;
import app.dcx.manifest.CompositeDocument;
import app.photo.request.cache.AssetErrors;
import app.ui.widget.ResultException;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

/**
 * Builds an {@link ArchiveOperation} message carrying the configured output payload(s).
 * <pre>{@code
 *
 *    MessageSender sender = new MessageSender();
 *    sender.setOutputStream(compositeDocument, sourceName); // single output
 *    sender.build(action);
 *
 * }</pre>
 *
 * If you are sending more than one payload, pass them as a list of {@link Outcome} with
 * {@link #setOutputs(List)}. Only one of the single output and the output list is kept.
 *
 * Optional properties are set before building.
 * {@code
 *        sender.setOutputs(outputs);
 *        sender.setListener(listener);
 *        sender.setContextId(contextId); //optional
 *
 * }
 */
public class MessageSender {

    /**
     * Role assigned to the output(s) of the message.
     */
    public static final String PRIMARY_OUTPUT = "primaryOutput";

    /**
     * A single payload going out as output.
     */
    private Outcome output;

    /**
     * A list of payloads going out as output.
     */
    private List<Outcome> outputs;

    /**
     * Listener notified with the operation before it is built.
     */
    public MessageCallback listener;

    /**
     * Source name set on the operation.
     */
    private String sourceName;

    /**
     * Context id set on the operation.
     */
    private String contextId;

    /**
     * Additional JSON data carried with the message.
     */
    private JSONObject extras;

    /**
     * A null action fails with a ResultException. The listener sees the operation after the
     * project context is set but before outputs, context id, source name and extras are applied.
     */
    public ArchiveOperation build (ArchiveOperation action) throws ResultException{
        if ( action == null ){
            throw AssetErrors.create( ErrorCode.Adobe360ErrorInvalidMessageData, "Request Adobe360Message can't be null" );
        }
        FileEditOperation fileEditOperation = new FileEditOperation( action );
        String appName = JsonUtils.getApplicationName();
        String userId;
        // A RuntimeException from the auth manager does not fail the build; the context is built
        // with a null user id instead.
        try {
            userId = AdobeUXAuthManagerRestricted.getSharedAuthManagerRestricted().getAdobeID();
        } catch ( RuntimeException e ){
            // continue without a user id
            Logger.log(LogLevel.DEBUG, MessageSender.class.getSimpleName(), e.getMessage());
            userId = null;
        }

        // The context carries only the app name and the user id, which may be null; the other two
        // fields are passed as null.
        final ProjectContext ctxt = ProjectContext.of( appName, userId, null, null );
        fileEditOperation.setProjectContext( ctxt );

        // Because outputs and optional fields are applied after this call, anything the listener
        // sets on them can be overwritten.
        if (listener != null ){
            listener.onMessage( fileEditOperation );
        }
        // At most one of output and outputs is non-null, because each setter clears the other.
        // Either way, the outputs are added under PRIMARY_OUTPUT.
        if( output != null ){
            fileEditOperation.addOutput( output, PRIMARY_OUTPUT );
        }
        if ( outputs != null ){
            fileEditOperation.addOutputs( outputs, PRIMARY_OUTPUT );
        }
        // Unset optional fields are skipped and left untouched on the operation.
        if ( contextId != null ){
            fileEditOperation.setContextId( contextId );
        }

        if ( sourceName != null ){
            fileEditOperation.setSourceName( sourceName );
        }

        if ( extras != null ){
            fileEditOperation.setExtras( extras );
        }

        return fileEditOperation.build();
    }

    public MessageCallback getListener() {
        return listener;
    }

    /**
     * Clears any output list, so the last output setter called wins.
     */
    public void setOutput(Outcome output)
    {
        this.output = output;
        outputs = null;
    }

    public void setOutputs(List<Outcome> outputs)
    {
        this.outputs = outputs;
        this.output = null;
    }

    /**
     * The sourceName here goes into the Outcome itself and is separate from the field set by
     * setSourceName.
     */
    public void setOutputBytes(byte[] data, String sourceName) {
        output = Outcome.ofMessage(data, sourceName, PRIMARY_OUTPUT);
        outputs=null;
    }

    public void setOutputStream(CompositeDocument compositeDocument, String sourceName) {
        output = Outcome.ofMessage(compositeDocument, sourceName, PRIMARY_OUTPUT);
        outputs=null;
    }

    public void setOutputText(String text, String sourceName) {
        output = Outcome.ofMessage(text, sourceName, PRIMARY_OUTPUT);
        outputs=null;
    }


    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }
}
