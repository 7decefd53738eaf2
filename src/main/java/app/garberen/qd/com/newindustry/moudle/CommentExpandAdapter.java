/*
 * Feeds an ExpandableListView with comments as groups and each comment's replies as their
 * children, reading both straight from the list passed in. The adapter keeps that list, so
 * addTheCommentData and addTheReplyData change the caller's list and then notify the view to
 * redraw. Rows are inflated only when no recycled view is given and are refilled on every call.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.CommentDetailBean;
import app.garberen.qd.com.newindustry.bean.ReplyDetailBean;

/**
 * Comments of a dynamic (groups) with their replies (children). New comments and replies made on
 * this device are added at once, before the server has answered.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Shared with the caller because it is stored, not copied. Every add below writes into it, so
     * the screen's list and the rows shown stay the same.
     */
    private final List<CommentDetailBean> commentBeanList;

    public CommentExpandAdapter(Context context, List<CommentDetailBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ReplyDetailBean> replies = commentBeanList.get(groupPosition).getReplyList();
        // A comment whose reply list was never set counts as having no children, so it shows as a
        // bare row. addTheReplyData creates the list on the first reply.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return commentBeanList.get(groupPosition).getReplyList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id follows the bean object rather than its position. When addTheCommentData inserts
        // at index 0 and every comment moves down one place, each comment keeps the same id.
        return System.identityHashCode(commentBeanList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
        }
        CommentDetailBean bean = commentBeanList.get(groupPosition);
        ImageView logo = convertView.findViewById(R.id.comment_item_logo);
        ((TextView) convertView.findViewById(R.id.comment_item_userName)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.comment_item_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.comment_item_time)).setText(bean.getCreateDate());
        // A comment without a logo address gets the default picture. Setting it here also replaces
        // whatever picture a recycled row showed before.
        if (TextUtils.isEmpty(bean.getLogo())) {
            logo.setImageResource(R.drawable.userbitmap);
        } else {
            ImageLoader.getInstance().displayImage(bean.getLogo(), logo);
        }
        return convertView;
    }

    /**
     * A reply reads "name: text".
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
        }
        ReplyDetailBean reply = commentBeanList.get(groupPosition).getReplyList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.reply_item_user)).setText(reply.getUserName() + ":");
        ((TextView) convertView.findViewById(R.id.reply_item_content)).setText(reply.getContent());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Puts a new comment at the top of the list.
     */
    public void addTheCommentData(CommentDetailBean commentDetailBean) {
        // Index 0 shifts every existing comment down by one, so a groupPosition taken before this
        // call now points at the comment that was below it. For example, the comment at 2 is now
        // at 3.
        commentBeanList.add(0, commentDetailBean);
        notifyDataSetChanged();
    }

    /**
     * Appends a reply to the comment at groupPosition.
     */
    public void addTheReplyData(ReplyDetailBean replyDetailBean, int groupPosition) {
        CommentDetailBean comment = commentBeanList.get(groupPosition);
        // Comments loaded with no replies have a null list, so it is created here before the first
        // reply is added.
        if (comment.getReplyList() == null) {
            comment.setReplyList(new ArrayList<>());
        }
        comment.getReplyList().add(replyDetailBean);
        notifyDataSetChanged();
    }
}
