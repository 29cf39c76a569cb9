/*
 * Shows a grid of share targets and launches the handler activity for the target the user taps.
 * onCreate accepts either one ShareEntity used for every channel or a SparseArray that maps
 * channel ids to entities. buildChannels then filters the requested mask by installed apps and
 * available entities, and initGrid binds the resulting list. A tap looks up the entity for its
 * channel through entityFor and starts the handler with request code 20112. onActivityResult
 * passes the handler's channel and status on to this activity's own caller, and the dialog
 * finishes early when no usable data or no channel remains.
 */
package com.galvodor.share.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareChannelItem;
import com.galvodor.share.library.bean.ShareEntity;
import com.galvodor.share.library.util.PackageUtils;
import com.galvodor.share.library.util.ShareUtils;
import com.galvodor.share.library.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogActivity extends ShareBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set when the input is a single ShareEntity; entityMap then stays null, and every channel
     * shares this entity.
     */
    protected ShareEntity entity;

    /**
     * Set when the input is a SparseArray keyed by channel id; only ids with a non-null entry are
     * offered in the grid.
     */
    protected SparseArray<ShareEntity> entityMap;

    /**
     * Built once in onCreate and read live by GridAdapter, so the list order is the grid order.
     */
    protected List<ShareChannelItem> channels;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity_dialog);
        Object inputData = null;
        // The extra may be a Bundle that wraps the value under the same key, or a Parcelable or
        // Serializable stored directly. If it is not a Bundle, the Bundle lookup gives null or
        // throws (the exception is swallowed), and the code falls back to the other two reads in
        // turn.
        if (getIntent().hasExtra("extra_share_data")) {
            Bundle bundle = null;
            try {
                bundle = getIntent().getBundleExtra("extra_share_data");
            } catch (Exception e) {
            }
            if (bundle != null) {
                inputData = bundle.get("extra_share_data");
            } else {
                try {
                    inputData = getIntent().getParcelableExtra("extra_share_data");
                } catch (Exception e) {
                }
                if (inputData == null) {
                    inputData = getIntent().getSerializableExtra("extra_share_data");
                }
            }
        } else {
            // Without the extra, the intent's data Uri is read; a Uri is neither a ShareEntity nor
            // a SparseArray, so it ends in the second empty-data check below.
            inputData = getIntent().getData();
        }
        if (inputData == null) {
            ToastUtils.showToast(this, getString(R.string.share_empty_tip), true);
            finish();
            return;
        }
        // Any other non-null type leaves both entity and entityMap null.
        if (inputData instanceof ShareEntity) {
            entity = (ShareEntity) inputData;
        } else if (inputData instanceof SparseArray) {
            entityMap = (SparseArray<ShareEntity>) inputData;
        }
        if (entity == null && entityMap == null) {
            ToastUtils.showToast(this, getString(R.string.share_empty_tip), true);
            finish();
            return;
        }
        buildChannels();
        // With no requested channel available, the dialog closes without a toast and without
        // setting a result.
        if (channels.isEmpty()) {
            finish();
            return;
        }
        initGrid();
    }

    // The requested channels are a bit mask; each bit is also the channel id.
    private void buildChannels() {
        // Example: channel 1029 (1 | 4 | 1024) with WeChat not installed yields Weibo then More. A
        // missing extra (-1) has every bit set, so every available channel is shown.
        channels = new ArrayList<ShareChannelItem>();
        // The two WeChat targets are offered only when PackageUtils.isWechatInstalled returns
        // true, and the QQ pair below only when isQqInstalled does.
        if (PackageUtils.isWechatInstalled(this)) {
            if ((channel & 1) > 0 && isChannelAvailable(1)) {
                channels.add(new ShareChannelItem(1, R.drawable.share_wechat,
                        getString(R.string.share_channel_weixin_friend)));
            }
            if ((channel & 2) > 0 && isChannelAvailable(2)) {
                channels.add(new ShareChannelItem(2, R.drawable.share_wxcircle,
                        getString(R.string.share_channel_weixin_circle)));
            }
        }
        if (PackageUtils.isQqInstalled(this)) {
            if ((channel & 8) > 0 && isChannelAvailable(8)) {
                channels.add(new ShareChannelItem(8, R.drawable.share_qq,
                        getString(R.string.share_channel_qq)));
            }
            if ((channel & 16) > 0 && isChannelAvailable(16)) {
                channels.add(new ShareChannelItem(16, R.drawable.share_qzone,
                        getString(R.string.share_channel_qzone)));
            }
        }
        // Weibo and More are not gated by an install check here.
        if ((channel & 4) > 0 && isChannelAvailable(4)) {
            channels.add(new ShareChannelItem(4, R.drawable.share_weibo,
                    getString(R.string.share_channel_weibo)));
        }

        if ((channel & 1024) > 0 && isChannelAvailable(1024)) {
            channels.add(new ShareChannelItem(1024, R.drawable.share_more, getString(R.string.share_channel_more)));
        }
    }

    /**
     * In single-entity mode every channel counts as available, and in map mode a channel needs its
     * own entry.
     */
    private boolean isChannelAvailable(int channel) {
        if (entityMap != null) {
            return entityMap.get(channel) != null;
        }
        return true;
    }

    private void initGrid() {
        GridAdapter adapter = new GridAdapter();
        GridView grid = this.findViewById(R.id.share_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a null result Intent, finishes without calling setResult, so
        // the caller receives the default RESULT_CANCELED.
        if (requestCode == 20112 && data != null) {
            int channel = data.getIntExtra("extra_show_channel", -1);
            int status = data.getIntExtra("extra_share_status", -1);
            finishWithResult(channel, status);
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem returns the ShareChannelItem at that position, and its id is the channel bit.
        ShareChannelItem item = (ShareChannelItem) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }
        onChannelSelected(item.getId());
    }

    protected void onChannelSelected(int id) {
        switch (id) {
            case 1: {
                shareToWechat();
                break;
            }
            case 2: {
                shareToWechatCircle();
                break;
            }
            case 4: {
                shareToWeibo();
                break;
            }
            case 8: {
                shareToQQ();
                break;
            }
            case 16: {
                shareToQzone();
                break;
            }
            // The dialog finishes right after starting the handler, so for this channel it does
            // not stay to relay a result through onActivityResult.
            case 1024: {
                shareToMore();
                finish();
                break;
            }
            // buildChannels adds no item with id 32 or 64, so these branches run only when this
            // method is called with those ids from elsewhere, such as a subclass.
            case 32: {
                shareToType32();
                break;
            }
            case 64: {
                shareToType64();
                break;
            }
        }
    }

    protected void shareToQQ() {
        ShareUtils.startShareHandler(this, 8, entityFor(8), 20112);
    }

    protected void shareToQzone() {
        ShareUtils.startShareHandler(this, 16, entityFor(16), 20112);
    }

    protected void shareToWechat() {
        ShareUtils.startShareHandler(this, 1, entityFor(1), 20112);
    }

    protected void shareToWechatCircle() {
        ShareUtils.startShareHandler(this, 2, entityFor(2), 20112);
    }

    protected void shareToMore() {
        ShareUtils.startShareHandler(this, 1024, entityFor(1024), 20112);
    }

    protected void shareToType32() {
        ShareUtils.startShareHandler(this, 32, entityFor(32), 20112);
    }

    protected void shareToType64() {
        ShareUtils.startShareHandler(this, 64, entityFor(64), 20112);
    }

    protected void shareToWeibo() {
        ShareUtils.startShareHandler(this, 4, entityFor(4), 20112);
    }

    /**
     * A single entity takes precedence and is returned for any channel. In map mode the result can
     * be null for an id without an entry.
     */
    protected ShareEntity entityFor(int channel) {
        if (entity != null) {
            return entity;
        }
        if (entityMap != null) {
            return entityMap.get(channel);
        }
        return null;
    }

    /**
     * Adapts the channels list to the grid, with one icon and label cell per ShareChannelItem.
     */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public Object getItem(int position) {
            return getChannel(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions, since the channel id is read from the item itself.
            return position;
        }

        public ShareChannelItem getChannel(int position) {
            return channels.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when there is no recycled view; a recycled view carries
            // its ViewHolder as its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.share_gridview_item, parent, false);
                holder.label = convertView.findViewById(R.id.text);
                holder.icon = convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ShareChannelItem channel = getChannel(position);
            holder.icon.setImageResource(channel.getIconResId());
            holder.label.setText(channel.getLabel());
            return convertView;
        }

    }

    private class ViewHolder {

        public TextView label;
        public ImageView icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On API levels below 11, a touch down outside the window closes the dialog; on later
        // levels the event always goes to the default handling.
        if (Build.VERSION.SDK_INT < 11 && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOutsideTouch(this, event)) {
                finish();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutsideTouch(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The touch counts as outside only beyond the window edge plus the scaled window touch
        // slop. For example, with slop 16 and width 600, x 617 is outside and x 616 is not.
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decor = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decor.getWidth() + slop)) || (y > (decor.getHeight() + slop));
    }
}
