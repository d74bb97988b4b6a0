// Stands in for the multilevel tree list's TreeRecyclerAdapter: shows the expanded part of a tree of Nodes
// in a RecyclerView, indents each row by its level, expands or collapses a node on a tap and reports it.
package com.multilevel.treelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    protected final RecyclerView mTree;
    /** Every node, parents before their children. */
    protected final List<Node> mAllNodes = new ArrayList<>();
    /** The nodes shown now: those whose ancestors are all expanded. */
    protected final List<Node> mNodes = new ArrayList<>();
    protected final int mIconExpand;
    protected final int mIconNoExpand;
    private OnTreeNodeClickListener mOnTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        mContext = context;
        mIconExpand = iconExpand;
        mIconNoExpand = iconNoExpand;
        Map<Integer, Node> byId = new HashMap<>();
        for (Node node : datas) {
            if (!byId.containsKey(node.getId())) {
                byId.put(node.getId(), node);
            }
        }
        for (Node node : datas) {
            Node parent = byId.get(node.getpId());
            if (parent != null && parent != node) {
                node.parent = parent;
                parent.children.add(node);
            }
        }
        Set<Node> seen = new HashSet<>();
        for (Node node : datas) {
            if (node.parent == null) {
                addInOrder(node, seen);
            }
        }
        for (Node node : mAllNodes) {
            node.setExpand(node.getLevel() < defaultExpandLevel);
        }
        refresh();
    }

    private void addInOrder(Node node, Set<Node> seen) {
        if (seen.add(node)) {
            mAllNodes.add(node);
            for (Node child : node.children) {
                addInOrder(child, seen);
            }
        }
    }

    private void refresh() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            node.setIcon(node.isLeaf() ? -1 : node.isExpand() ? mIconExpand : mIconNoExpand);
            Node up = node.parent;
            while (up != null && up.isExpand()) {
                up = up.parent;
            }
            if (up == null) {
                mNodes.add(node);
            }
        }
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener listener) {
        mOnTreeNodeClickListener = listener;
    }

    /** Opens or closes the node shown at this position. */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refresh();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Node node = mNodes.get(position);
        View row = holder.itemView;
        int indent = (int) (node.getLevel() * 20 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(indent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                Node clicked = mNodes.get(at);
                expandOrCollapse(at);
                if (mOnTreeNodeClickListener != null) {
                    mOnTreeNodeClickListener.onClick(clicked, at);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    /** Fills the row of one node. */
    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);
}
