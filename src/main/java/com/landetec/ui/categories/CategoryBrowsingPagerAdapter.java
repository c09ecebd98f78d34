/*
 * Backs a swipeable pager of category levels: each page is one Category from categoryList, drawn
 * by a CategoryBrowseFragment cached by position in a sparse array. Callers push levels with
 * addCategory or addBreadcrumbCategory and trim them with removeCategoriesOnTheRight. Each change
 * calls notifyDataSetChanged, after which getItemPosition maps existing fragments back to their
 * category's index or drops them. The list and the cache must stay aligned by index, so each
 * removal also clears the matching cache slots.
 */
package com.landetec.ui.categories;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import com.landetec.models.Category;
import com.landetec.models.User;

import java.util.List;

public class CategoryBrowsingPagerAdapter extends FragmentStatePagerAdapter {
    private List<Category> categoryList;
    private SparseArray<CategoryBrowseFragment> categoryBrowseFragmentSparseArray;
    private String username;
    private boolean isFollowingOnly;
    private int flow;
    private User user;

    public CategoryBrowsingPagerAdapter(FragmentManager fragmentManager, List<Category> categoryList,
                                         String username, boolean isFollowingOnly, int flow, User user) {
        super(fragmentManager);
        this.categoryList = categoryList;
        this.username = username;
        this.isFollowingOnly = isFollowingOnly;
        this.flow = flow;
        this.user = user;
        this.categoryBrowseFragmentSparseArray = new SparseArray<>();
    }
    /**
     * Returns the deepest level, or null when the list is empty.
     */
    private Category getLastCategory() {
        if(categoryList.size() != 0) {
            return categoryList.get(categoryList.size() - 1);
        }
        return null;
    }
    /**
     * If the incoming category has the same id as the last page (case-insensitive), drops that
     * page and its cached fragment and reports true. The cache key is the list size after removal,
     * which equals the removed item's index: with 3 pages, removal leaves size 2, so slot 2 is
     * cleared.
     */
    public boolean replaceLastCategoryIfNeeded(Category lastCategory, Category category) {
        boolean result = false;
        if(lastCategory != null) {
            String id = lastCategory.getId();
            if (id != null && id.equalsIgnoreCase(category.getId())) {
                this.categoryList.remove(lastCategory);
                this.categoryBrowseFragmentSparseArray.remove(categoryList.size());
                notifyDataSetChanged();
                result = true;
            }
        }
        return result;
    }
    public void addCategory(Category category) {
        Category lastCategory = getLastCategory();
        // A non-container replaces a last page with the same id; a container instead inherits the
        // last page's bounding boxes, so it needs at least one page to exist.
        if(!category.isContainer()) {
            replaceLastCategoryIfNeeded(lastCategory, category);
        } else {
            category.setBoundingBoxList(lastCategory.getBoundingBoxList());
        }
        categoryList.add(category);
        notifyDataSetChanged();
    }
    public void addBreadcrumbCategory(Category breadcrumbCategories, Category category) {
        Category lastCategory = getLastCategory();
        // When the last page was this same category, it is re-added after its breadcrumb so it
        // stays the deepest page; otherwise only the breadcrumb is appended.
        if(replaceLastCategoryIfNeeded(lastCategory, category)) {
            this.categoryList.add(breadcrumbCategories);
            this.categoryList.add(category);
        } else {
            this.categoryList.add(breadcrumbCategories);
        }
        notifyDataSetChanged();
    }
    /**
     * The argument's id is dereferenced, so it must not be null.
     */
    public boolean contains(Category category) {
        boolean contains = false;
        for(Category containedCat: categoryList) {
            if(category.getId().equalsIgnoreCase(containedCat.getId())) {
                contains = true;
                break;
            }
        }
        return contains;
    }
    public List<Category> getCategories() {
        return categoryList;
    }

    /**
     * Keeps pages 0 to currentItem and drops the rest; -1 and a current item already at the end
     * change nothing. Example: with 5 pages, currentItem 1 clears cache slots 2 to 4 and leaves 2
     * pages.
     */
    public void removeCategoriesOnTheRight(int currentItem) {
        if(currentItem == -1) return;
        if(currentItem < categoryList.size() - 1) {
            int startIndex = currentItem + 1;
            for(int i=startIndex;i<categoryList.size();++i) {
                categoryBrowseFragmentSparseArray.remove(i);
            }
            List<Category> tempList = categoryList.subList(0, startIndex);
            this.categoryList = tempList;
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        CategoryBrowseFragment categoryBrowseFragment = categoryBrowseFragmentSparseArray.get(position);
        if(categoryBrowseFragment != null ) {
            return categoryBrowseFragment;
        }
        CategoryBrowseFragment categoryBrowseFragment2 =
                CategoryBrowseFragment.newInstance(categoryList.get(position), position, username,
                isFollowingOnly, flow, user);
        categoryBrowseFragmentSparseArray.put(position, categoryBrowseFragment2);
        return categoryBrowseFragment2;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = POSITION_NONE;
        CategoryBrowseFragment categoryBrowseFragment = (CategoryBrowseFragment) object;
        Category category = categoryBrowseFragment.getCategory();
        if(categoryList.contains(category)) {
            position = categoryList.indexOf(category);
        }
        return position;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }
}
