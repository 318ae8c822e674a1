/*
 * Kotlin property reference bound to one repository instance, exposing its unpublishCallback
 * field. get and set read and write the field on the receiver directly. getOwner, getName and
 * getSignature describe the property.
 */
package e.e.projects.unpublish;

import com.telvono.beprojects.viewer.repositories.ProjectsRepository;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Metadata;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.Nullable;

import retrofit2.Callback;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 1, 15})
public final class UnpublishCallbackProperty extends MutablePropertyReference0 {
    public UnpublishCallbackProperty(ProjectsRepository receiver) {
        super(receiver);
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ProjectsRepository.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: getUnpublishCallback takes no arguments and returns
        // retrofit2.Callback.
        return "getUnpublishCallback()Lretrofit2/Callback;";
    }

    @Override
    @Nullable
    public Object get() {
        return ((ProjectsRepository) this.receiver).unpublishCallback;
    }

    @Override
    public String getName() {
        return "unpublishCallback";
    }

    // The value is cast to Callback, so assigning any other type throws ClassCastException.
    @Override
    public void set(@Nullable Object value) {
        ((ProjectsRepository) this.receiver).unpublishCallback = (Callback) value;
    }
}
