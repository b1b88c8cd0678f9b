package host;

import android.content.ContentResolver;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for the device's ContentResolver, on top of Robolectric's: as on a device, a Uri that no
 * content provider or file serves (an http address, say) can't be opened and throws FileNotFoundException,
 * where Robolectric would hand back a stream that can't be read.
 */
@Implements(ContentResolver.class)
public class DeviceContentResolver extends ShadowContentResolver {

    @Implementation
    @Override
    protected InputStream openInputStream(Uri uri) throws FileNotFoundException {
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) && getProvider(uri) == null) {
            throw new FileNotFoundException("No content provider: " + uri);
        }
        return super.openInputStream(uri);
    }
}
