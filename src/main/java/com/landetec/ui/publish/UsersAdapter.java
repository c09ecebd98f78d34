/*
 * Feeds a RecyclerView with user search results. setSearchResultsList swaps in a new list and
 * query and redraws. onCreateViewHolder inflates item_search_user rows and attaches a click
 * handler that reports the tapped User to the SearchAdaptersListener. bindUser fills each row's
 * avatar, name and username, passing the stored query along to Utils.getHighlightedSpan.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.ui.search.SearchAdaptersListener;
import com.landetec.ui.search.SearchUserViewHolder;
import com.landetec.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

  /**
   * Starts as an empty list so getItemCount works before any results arrive; after
   * setSearchResultsList it holds the caller's own list object rather than a copy.
   */
  private List<User> userList;
  private SearchAdaptersListener listener;
  private String query;

  public UsersAdapter(SearchAdaptersListener listener) {
    this.listener = listener;
    userList=new ArrayList<>();
  }

  /**
   * A null query leaves the previous query in place, so the list can be swapped while rows keep
   * the last query's highlighting.
   */
  public void setSearchResultsList(String query,List<User> list){
    this.userList=list;
    if(query!=null){
      this.query=query;
    }
    notifyDataSetChanged();
  }
  @Override public int getItemCount() {
    return userList.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
    View view= layoutInflater.inflate(R.layout.item_search_user,parent,false);
    SearchUserViewHolder viewHolder=new SearchUserViewHolder(view);
    viewHolder.itemView.setOnClickListener((v)->{
      // The position is read at click time, not at creation, because recycled holders show
      // different users; NO_POSITION clicks are ignored.
      int pos=viewHolder.getAdapterPosition();
      if(pos!=RecyclerView.NO_POSITION){
        if(listener!=null){
          // Passes null as the query, so the listener receives no query text from this adapter.
          listener.onSearchUserClick(null,userList.get(pos));
        }
      }
    });
    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindUser((SearchUserViewHolder)holder,userList.get(position));
  }

  private void bindUser(SearchUserViewHolder holder,User user){
    holder.avatarImageView
        .loadUrl(user.getAvatarImageUrl())
        .width(36)
        .placeholder(R.drawable.ic_avatar)
        .start();
    holder.nameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(),user.getName(),query), TextView.BufferType.SPANNABLE);
    holder.usernameTextView.setText(Utils.getHighlightedSpan(holder.itemView.getContext(),user.getUsername(),query), TextView.BufferType.SPANNABLE);
  }
  public void removeItems(){
    // Clears the same list object last passed to setSearchResultsList, so a caller holding that
    // list sees it emptied too.
    userList.clear();
    notifyDataSetChanged();
  }
}
