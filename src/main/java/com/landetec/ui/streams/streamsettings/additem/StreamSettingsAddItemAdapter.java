/*
 * Shows rows of either authors or categories, with the choice fixed once by itemType, and lets
 * each row add or remove its item in a selection list owned by the caller. Displayed lists are
 * replaced by setAuthorList or setCategoryList and emptied by resetLists, while selection lists
 * are edited in place. Binding compares ids against the selection to show either the add or the
 * remove button, and each add or remove tap refreshes only that row so the buttons flip.
 */
package com.landetec.ui.streams.streamsettings.additem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.User;

import java.util.ArrayList;
import java.util.List;

public class StreamSettingsAddItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The caller's own lists, not copied, so every add or remove here is visible to the caller.
   */
  private List<User> selectedAuthorList;
  private List<Category> selectedCategoryList;
  /**
   * Start empty so getItemCount is 0 before any list is set.
   */
  private List<User> authorList = new ArrayList<>();
  private List<Category> categoryList = new ArrayList<>();
  private String itemType;
  private AddItemAdapterListener listener;

  StreamSettingsAddItemAdapter(String itemType, List<User> selectedAuthorList,
      List<Category> selectedCategoryList, AddItemAdapterListener listener) {
    this.itemType = itemType;
    this.selectedAuthorList = selectedAuthorList;
    this.selectedCategoryList = selectedCategoryList;
    this.listener = listener;
  }

  /**
   * Type 0 builds author rows and type 1 builds category rows, matching getItemViewType; any other
   * type gets an author row with no click listeners.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    switch (type) {
      case 0:
        View authorView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_add_user, parent, false);
        final AuthorViewHolder authorViewHolder = new AuthorViewHolder(authorView);
        authorViewHolder.itemView.setOnClickListener(view -> {
          // The position is read at click time because holders are reused; NO_POSITION, reported
          // while the adapter has pending updates, is skipped.
          int position = authorViewHolder.getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onClickUser(authorList.get(position));
          }
        });
        authorViewHolder.addUserImageButton.setOnClickListener(view -> {
          int position = authorViewHolder.getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            // Appends the item; the add button is hidden while an item is selected, so a second
            // add of the same id needs a stale row. notifyItemChanged rebinds the row to flip its
            // buttons.
            selectedAuthorList.add(authorList.get(position));
            notifyItemChanged(position);
          }
        });

        authorViewHolder.removeUserImageButton.setOnClickListener(view -> {
          int position = authorViewHolder.getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            // Walks backward so remove(i) never shifts an unvisited element, and removes every
            // entry with the row's id, so a selection of [A, B, A] with row A leaves [B].
            for (int i = selectedAuthorList.size() - 1; i >= 0; i--) {
              if (selectedAuthorList.get(i).getId().equals(authorList.get(position).getId())) {
                selectedAuthorList.remove(i);
              }
            }
            notifyItemChanged(position);
          }
        });
        return authorViewHolder;
      case 1:
        View categoryView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_add_category, parent, false);
        final CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryView);
        categoryViewHolder.addCategoryImageButton.setOnClickListener(view -> {
          int position = categoryViewHolder.getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            selectedCategoryList.add(categoryList.get(position));
            notifyItemChanged(position);
          }
        });
        categoryViewHolder.removeCategoryImageButton.setOnClickListener(view -> {
          int position = categoryViewHolder.getAdapterPosition();
          if (listener != null && position != RecyclerView.NO_POSITION) {
            // Same backward removal by id as for authors.
            for (int i = selectedCategoryList.size() - 1; i >= 0; i--) {
              if (selectedCategoryList.get(i)
                  .getId()
                  .equals(categoryList.get(position).getId())) {
                selectedCategoryList.remove(i);
              }
            }
            notifyItemChanged(position);
          }
        });
        return categoryViewHolder;
      default:
        View defaultView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_add_user, parent, false);
        // Rows made here get no click listeners.
        return new AuthorViewHolder(defaultView);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Any other itemType binds nothing, leaving the row as inflated.
    switch (itemType) {
      case "author":
        bindAuthorViewHolder((AuthorViewHolder) holder, authorList.get(position));
        break;
      case "category":
        bindCategoryViewHolder((CategoryViewHolder) holder, categoryList.get(position));
        break;
    }
  }

  @Override public int getItemCount() {
    // Any type other than author counts the category list.
    if (itemType.equals("author"))
      return authorList.size();
    else
      return categoryList.size();
  }

  @Override public int getItemViewType(int position) {
    switch (itemType) {
      case "author":
        return 0;
      case "category":
        return 1;
      default:
        return 0;
    }
  }

  public class AuthorViewHolder extends RecyclerView.ViewHolder {

    CircleAsyncImageView userPhotoImageView;
    FadingEdgeTextView userNameTextView;
    ImageButton addUserImageButton;
    ImageButton removeUserImageButton;

    AuthorViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {

    ImageButton addCategoryImageButton;
    ImageButton removeCategoryImageButton;
    TextView categoryNameTextView;

    CategoryViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void bindAuthorViewHolder(AuthorViewHolder holder, User author) {
    // Requests a 36-pixel-wide image and falls back to the avatar drawable when loading fails.
    holder.userPhotoImageView.loadUrl(author.getAvatarImageUrl()).width(36).errorDrawable(R.drawable.ic_avatar).start();
    holder.userNameTextView.setText(author.getName());
    bindFollowButtonForUser(holder, author);
  }

  private void bindFollowButtonForUser(AuthorViewHolder holder, User author) {
    // Linear scan comparing ids with equals, so ids must be non-null. Both outcomes set both
    // buttons because recycled holders may still show the previous item's state.
    boolean isFollowing = false;
    for (int i = 0; i < selectedAuthorList.size(); i++) {
      if (selectedAuthorList.get(i).getId().equals(author.getId())) {
        isFollowing = true;
        holder.addUserImageButton.setVisibility(View.INVISIBLE);
        holder.removeUserImageButton.setVisibility(View.VISIBLE);
        break;
      }
    }

    if (!isFollowing) {
      holder.removeUserImageButton.setVisibility(View.INVISIBLE);
      holder.addUserImageButton.setVisibility(View.VISIBLE);
    }
  }

  private void bindCategoryViewHolder(CategoryViewHolder holder, Category category) {
    holder.categoryNameTextView.setText(category.getName());
    bindFollowButtonForCategory(holder, category);
  }

  private void bindFollowButtonForCategory(CategoryViewHolder holder, Category category) {
    boolean isFollowing = false;
    for (int i = 0; i < selectedCategoryList.size(); i++) {
      if (selectedCategoryList.get(i).getId().equals(category.getId())) {
        isFollowing = true;
        holder.addCategoryImageButton.setVisibility(View.INVISIBLE);
        holder.removeCategoryImageButton.setVisibility(View.VISIBLE);
        break;
      }
    }

    if (!isFollowing) {
      holder.removeCategoryImageButton.setVisibility(View.INVISIBLE);
      holder.addCategoryImageButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Ignored when the adapter shows categories. The list is kept by reference, so a later
   * resetLists clears that same object.
   */
  public void setAuthorList(List<User> authorList) {
    if (itemType.equals("author")) {
      this.authorList = authorList;
      notifyDataSetChanged();
    }
  }

  /**
   * Ignored unless the adapter shows categories; kept by reference like setAuthorList.
   */
  public void setCategoryList(List<Category> categoryList) {
    if (itemType.equals("category")) {
      this.categoryList = categoryList;
      notifyDataSetChanged();
    }
  }

  /**
   * Clears the displayed lists in place rather than replacing them, which keeps selections intact
   * only while those lists are different objects from the selection lists.
   */
  public void resetLists() {
    authorList.clear();
    categoryList.clear();
    notifyDataSetChanged();
  }

  /**
   * Only taps on a whole author row reach the listener; add and remove taps are handled inside the
   * adapter.
   */
  public interface AddItemAdapterListener {
    void onClickUser(User user);
  }
}
