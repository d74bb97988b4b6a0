// Stand-in for xUtils 2's BitmapDisplayConfig: handed to load callbacks; this app sets no display options.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
