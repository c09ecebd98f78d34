/*
 * Declares the single injection entry point for the likes screen's activity.
 */
package com.landetec.ui.likes;

interface LikesComponent {

	void inject(LikesActivity activity);
}
