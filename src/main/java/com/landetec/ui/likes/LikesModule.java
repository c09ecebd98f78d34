/*
 * Supplies the likes screen's view, given at construction, to the object graph so the presenter
 * can receive it.
 */
package com.landetec.ui.likes;

import dagger.Module;
import dagger.Provides;

@Module
class LikesModule {

	private final LikesContract.View view;

	LikesModule(LikesContract.View view) {
		this.view = view;
	}

	@Provides LikesContract.View provideView() {
		return view;
	}
}
