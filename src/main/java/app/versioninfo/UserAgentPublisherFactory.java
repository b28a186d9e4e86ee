package app.versioninfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Objects;
import java.util.Set;

/**
 * Shared factory that builds the user-agent publisher. It gathers every unqualified LibraryVersion
 * component from the container and combines them with the process-wide
 * GlobalLibraryVersionRegistrar, which it creates on first use.
 */
public final class UserAgentPublisherFactory implements ComponentFactory {

    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Objects.requireNonNull(container);
        // Collects all LibraryVersion instances registered without a qualifier.
        Set libraryVersions = container.setOf(Qualified.unqualified(LibraryVersion.class));
        GlobalLibraryVersionRegistrar registrar = GlobalLibraryVersionRegistrar.INSTANCE;
        // Check, lock, then check again. The outer check skips the lock once a registrar exists.
        // The inner check keeps two threads that both saw null from each creating a registrar.
        if (registrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {

                registrar = GlobalLibraryVersionRegistrar.INSTANCE;
                if (registrar == null) {

                    registrar = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.INSTANCE = registrar;
                }
            }
        }
        // The publisher receives both the container's versions and the global registrar.
        DefaultUserAgentPublisher publisher = new DefaultUserAgentPublisher(libraryVersions, registrar);
        return publisher;
    }
}
