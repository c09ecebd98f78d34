/*
 * Supplies the two pages of the selection pager, the library at 0 and the camera at 1, and
 * remembers live page fragments so the activity can reach them. instantiateItem records each
 * fragment under its position, whether FragmentStatePagerAdapter created it with getItem or
 * restored it. destroyItem drops that entry, and getFragment looks it up.
 */
package com.landetec.ui.publish;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class PhotoSelectionPagerAdapter extends FragmentStatePagerAdapter {
  /**
   * Weak references do not keep a fragment alive, so getFragment returns null for an entry that is
   * missing or has been collected.
   */
  private final SparseArray<WeakReference<Fragment>> instantiatedFragments
      = new SparseArray<>();

  private boolean selectOnePhotoOnly = false;

  public PhotoSelectionPagerAdapter(FragmentManager fm, boolean selectOnePhotoOnly) {
    super(fm);
    this.selectOnePhotoOnly = selectOnePhotoOnly;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return LibraryPhotosFragment.newInstance(selectOnePhotoOnly);
      case 1:
        return CameraFragment.newInstance();
        default:
          return null;
    }
  }

  @Override
  public Object instantiateItem(final ViewGroup container, final int position) {
    final Fragment fragment = (Fragment) super.instantiateItem(container, position);
    instantiatedFragments.put(position, new WeakReference<>(fragment));
    return fragment;
  }

  @Override
  public void destroyItem(final ViewGroup container, final int position, final Object object) {
    instantiatedFragments.remove(position);
    super.destroyItem(container, position, object);
  }

  public Fragment getFragment(final int position) {
    final WeakReference<Fragment> wr = instantiatedFragments.get(position);
    if (wr != null) {
      return wr.get();
    } else {
      return null;
    }
  }

  @Override
  public int getCount() {
    return 2;
  }
}
