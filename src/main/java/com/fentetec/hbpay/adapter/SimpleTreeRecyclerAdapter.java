/*
 * Draws the agent tree in a RecyclerView on top of the treelist library's TreeRecyclerAdapter,
 * which receives the nodes, defaultExpandLevel and the two expand icons. This class only builds
 * item_tree rows and binds a Node to them: the node's icon and name fill the row, and a click on
 * the name goes to an optional AgentTextListener. The listener is set after construction and read
 * at click time, so it may be set or changed at any point.
 */
package com.fentetec.hbpay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetec.hbpay.R;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;

import java.util.List;

/**
 * The agent tree, one "name-number" label per row after its expand mark. A tap on the row opens or
 * closes it; a tap on the label hands the label to the listener, which picks that agent.
 */
public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {
    private AgentTextListener agentTextListener;

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                     int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    public void setAgentTextListener(AgentTextListener agentTextListener) {
        this.agentTextListener = agentTextListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // An icon of -1 marks a node with no expand mark. INVISIBLE, rather than GONE, keeps the
        // icon's space, so the label stays in the same column as rows that have an icon.
        if (node.getIcon() == -1) {
            myHolder.mIcon.setVisibility(View.INVISIBLE);
        } else {
            myHolder.mIcon.setVisibility(View.VISIBLE);
            myHolder.mIcon.setImageResource(node.getIcon());
        }
        myHolder.mLabel.setText(node.getName());
        // Only the label is wired here. A click is dropped while no listener is set, and the
        // listener receives the node's displayed name, not the node object.
        myHolder.mLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agentTextListener != null) {
                    agentTextListener.setAgent(node.getName());
                }
            }
        });
    }

    public interface AgentTextListener {
        void setAgent(String text);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mLabel;

        MyHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mLabel = (TextView) itemView.findViewById(R.id.label);
        }
    }
}
