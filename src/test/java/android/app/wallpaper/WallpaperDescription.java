// Empty stand-in: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which SDK 35's
// jar lacks; without it WallpaperManager cannot load under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
