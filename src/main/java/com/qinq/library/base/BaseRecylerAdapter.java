/*
 * RecyclerView adapter that orders rows as headers, then data items, then footers. Each header and
 * footer gets its own view type (1000 + index, 2000 + index), so onCreateViewHolder can return its
 * stored view directly. Data rows share type 0 and are filled by the subclass's convert.
 * onBindViewHolder turns adapter positions into data indexes before calling convert and the click
 * listeners. Adding a header or footer, or replacing the data, calls notifyDataSetChanged.
 */
package com.qinq.library.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：每项用 layoutId 的布局，由 convert 填数据；可加头部、尾部视图，
 * convert 与点击回调的 position 都是数据的下标（不含头部）
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Header indexes must stay below 1000 so header types never reach the footer range.
     */
    private static final int TYPE_HEADER = 1000;
    private static final int TYPE_FOOTER = 2000;

    protected Context context;
    protected List<T> mDatas;
    private final int layoutId;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;
    private OnItemLongClickLitener mOnItemLongClickLitener;

    public BaseRecylerAdapter(Context context, List<T> mDatas, int layoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public void setOnLongItemClickLitener(OnItemLongClickLitener onItemLongClickLitener) {
        mOnItemLongClickLitener = onItemLongClickLitener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        notifyDataSetChanged();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    /**
     * 用 datas 替换全部数据并刷新（datas 可以就是当前的数据列表）
     */
    public void addAllAndClear(List<T> datas) {
        // Copying first lets datas be mDatas itself; otherwise clearing mDatas would empty the
        // source before addAll.
        List<T> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 items and 2 footers give 6 rows.
        return getHeadersCount() + mDatas.size() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return TYPE_HEADER + position;
        }
        // Same example: position 0 is type 1000. Positions 1 to 3 give footer values -3 to -1, so
        // they are type 0. Positions 4 and 5 give footer 0 and 1, so they are types 2000 and 2001.
        int footer = position - getHeadersCount() - mDatas.size();
        return footer >= 0 && footer < getFootersCount() ? TYPE_FOOTER + footer : TYPE_ITEM;
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also at least TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return fullWidth(mFootViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return fullWidth(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * 头尾视图多为无父布局加载，没有布局参数：按整行宽
     */
    private MyRecylerViewHolder fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new MyRecylerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecylerViewHolder holder, int position) {
        // 子类可多报行数（如收起时固定一行），没有数据的行留空
        if (getItemViewType(position) != TYPE_ITEM || position - getHeadersCount() >= mDatas.size()) {
            return;
        }
        // Captured per bind; after notifyDataSetChanged, rebinding refreshes it.
        final int dataPosition = position - getHeadersCount();
        convert(holder, dataPosition);
        if (mOnItemClickLitener != null) {
            // Set again on every bind, so a click reports the index of the data now shown in this
            // row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, dataPosition);
                }
            });
        }
        if (mOnItemLongClickLitener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickLitener.onItemLongClick(v, dataPosition);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }
}
