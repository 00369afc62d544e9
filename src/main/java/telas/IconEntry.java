/*
 * Pairs a creature type id with its decoded icon bitmap for caching.
 */
package telas;

import android.graphics.Bitmap;

final class IconEntry {

	int typeId;
	Bitmap bitmap;

}
