/*
 * Component factory that builds a library version value. It pairs a fixed library name with a
 * version string that the extractor reads from the Android Context provided by the container.
 */
package app.versioninfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent$VersionExtractor;

public final class LibraryVersionFactory implements ComponentFactory {
    public final String name;

    public final LibraryVersionComponent$VersionExtractor extractor;

    @Override
    public final Object create(ComponentContainer container) {
        String name = this.name;
        LibraryVersionComponent$VersionExtractor extractor = this.extractor;

        // The Context is looked up in the container at creation time, so the version is computed
        // each time the factory runs.
        String version = extractor.extract((Context) container.get(Context.class));
        AutoValue_LibraryVersion libraryVersion = new AutoValue_LibraryVersion(name, version);
        return libraryVersion;
    }

    public LibraryVersionFactory(String name, LibraryVersionComponent$VersionExtractor extractor) {
        this.name = name;
        this.extractor = extractor;
    }
}
