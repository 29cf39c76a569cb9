/*
 * Maps History objects to the SQLite table `History` for the DBFlow library, which calls these
 * overrides when it creates the table and when it inserts, updates, deletes, loads or checks a
 * row. Each column has a static Property for building queries. The twenty columns keep one fixed
 * order in ALL_COLUMN_PROPERTIES, the INSERT and UPDATE strings, the CREATE statement and the bind
 * methods, and the bind methods' numbered positions depend on that order. content_id is the
 * primary key and forms the WHERE clause of update, delete and exists. Data moves through
 * History's getters on write and its setters on read.
 */
package com.galvodor.model.bean.history;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * 浏览历史
 */
public final class History_Table extends ModelAdapter<History> {

    /**
     * Contains all of the properties of this {@link ModelAdapter}
     */
    public static final Property<String> content_id = new Property<>(History.class, "content_id");
    /**
     * Typed Long to match History's primitive long systime. Queries are built from these objects,
     * for example History_Table.content_id.eq(id).
     */
    public static final Property<Long> systime = new Property<>(History.class, "systime");
    /**
     * Integer-typed properties match History's boxed Integer fields, which may be null.
     */
    public static final Property<Integer> content_type = new Property<>(History.class, "content_type");
    public static final Property<String> title = new Property<>(History.class, "title");
    public static final Property<String> description = new Property<>(History.class, "description");
    public static final Property<String> cover = new Property<>(History.class, "cover");
    public static final Property<Integer> status = new Property<>(History.class, "status");
    public static final Property<Integer> publish_at = new Property<>(History.class, "publish_at");
    public static final Property<Integer> updated_at = new Property<>(History.class, "updated_at");
    public static final Property<Integer> view_num = new Property<>(History.class, "view_num");
    public static final Property<Integer> collect_num = new Property<>(History.class, "collect_num");
    public static final Property<Integer> favorite_num = new Property<>(History.class, "favorite_num");
    public static final Property<Integer> comment_num = new Property<>(History.class, "comment_num");
    public static final Property<String> coupon_title = new Property<>(History.class, "coupon_title");
    public static final Property<String> coupon_url = new Property<>(History.class, "coupon_url");
    public static final Property<String> shop_title = new Property<>(History.class, "shop_title");
    public static final Property<String> shop_url = new Property<>(History.class, "shop_url");
    public static final Property<String> buy_url = new Property<>(History.class, "buy_url");
    public static final Property<String> money = new Property<>(History.class, "money");
    public static final Property<String> share_url = new Property<>(History.class, "share_url");

    /**
     * Contains all of the columns of this {@link ModelAdapter}
     */

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {content_id, systime, content_type, title, description,
            cover, status, publish_at, updated_at, view_num, collect_num, favorite_num, comment_num, coupon_title,
            coupon_url, shop_title, shop_url, buy_url, money, share_url};

    /**
     * Passes the database definition to ModelAdapter. This class keeps no other instance state;
     * everything else it uses is static or comes in through method arguments.
     */
    public History_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<History> getModelClass() {
        return History.class;
    }

    @Override
    public final Property getProperty(String inName) {
        // quoteIfNeeded wraps a bare name in backticks, so both title and `title` reach the same
        // case. The match is exact and case-sensitive, so Title falls through to the exception.
        final String name = QueryBuilder.quoteIfNeeded(inName);
        switch (name) {
            case "`content_id`": {
                return content_id;
            }
            case "`systime`": {
                return systime;
            }
            case "`content_type`": {
                return content_type;
            }
            case "`title`": {
                return title;
            }
            case "`description`": {
                return description;
            }
            case "`cover`": {
                return cover;
            }
            case "`status`": {
                return status;
            }
            case "`publish_at`": {
                return publish_at;
            }
            case "`updated_at`": {
                return updated_at;
            }
            case "`view_num`": {
                return view_num;
            }
            case "`collect_num`": {
                return collect_num;
            }
            case "`favorite_num`": {
                return favorite_num;
            }
            case "`comment_num`": {
                return comment_num;
            }
            case "`coupon_title`": {
                return coupon_title;
            }
            case "`coupon_url`": {
                return coupon_url;
            }
            case "`shop_title`": {
                return shop_title;
            }
            case "`shop_url`": {
                return shop_url;
            }
            case "`buy_url`": {
                return buy_url;
            }
            case "`money`": {
                return money;
            }
            case "`share_url`": {
                return share_url;
            }
            // Reached by any name that is not one of the twenty columns, for example a column of
            // another table.
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted, in the same form as every SQL string below. Renaming the table means
        // changing all of them together.
        return "`History`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared static array itself. Changing an element changes it for every caller.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final History newInstance() {
        // A blank object that loadFromCursor fills when rows are read.
        return new History();
    }

    @Override
    public final void bindToInsertValues(ContentValues values, History model) {

        // Keys come from each Property's cursor key, so these ContentValues name the same columns
        // as the SQL strings. Any field that is null is stored as SQL NULL.
        values.put(History_Table.content_id.getCursorKey(), model.getContent_id() != null ? model.getContent_id() : null);
        // systime is a primitive long, so it is always put as a number.
        values.put(History_Table.systime.getCursorKey(), model.getSystime());
        values.put(History_Table.content_type.getCursorKey(), model.getContent_type() != null ? model.getContent_type() : null);
        values.put(History_Table.title.getCursorKey(), model.getTitle() != null ? model.getTitle() : null);
        values.put(History_Table.description.getCursorKey(), model.getDescription() != null ? model.getDescription() : null);
        values.put(History_Table.cover.getCursorKey(), model.getCover() != null ? model.getCover() : null);
        values.put(History_Table.status.getCursorKey(), model.getStatus() != null ? model.getStatus() : null);
        values.put(History_Table.publish_at.getCursorKey(), model.getPublish_at() != null ? model.getPublish_at() : null);
        values.put(History_Table.updated_at.getCursorKey(), model.getUpdated_at() != null ? model.getUpdated_at() : null);
        values.put(History_Table.view_num.getCursorKey(), model.getView_num() != null ? model.getView_num() : null);
        values.put(History_Table.collect_num.getCursorKey(), model.getCollect_num() != null ? model.getCollect_num() : null);
        values.put(History_Table.favorite_num.getCursorKey(), model.getFavorite_num() != null ? model.getFavorite_num() : null);
        values.put(History_Table.comment_num.getCursorKey(), model.getComment_num() != null ? model.getComment_num() : null);
        values.put(History_Table.coupon_title.getCursorKey(), model.getCoupon_title() != null ? model.getCoupon_title() : null);
        values.put(History_Table.coupon_url.getCursorKey(), model.getCoupon_url() != null ? model.getCoupon_url() : null);
        values.put(History_Table.shop_title.getCursorKey(), model.getShop_title() != null ? model.getShop_title() : null);
        values.put(History_Table.shop_url.getCursorKey(), model.getShop_url() != null ? model.getShop_url() : null);
        values.put(History_Table.buy_url.getCursorKey(), model.getBuy_url() != null ? model.getBuy_url() : null);
        values.put(History_Table.money.getCursorKey(), model.getMoney() != null ? model.getMoney() : null);
        values.put(History_Table.share_url.getCursorKey(), model.getShare_url() != null ? model.getShare_url() : null);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, History model, int start) {

        // Placeholders count from 1, and start shifts them when this model's values come after
        // earlier ones in a statement. With start 0, content_id binds to the first ? and share_url
        // to the twentieth, matching the column list in getCompiledStatementQuery.
        statement.bindStringOrNull(1 + start, model.getContent_id());
        statement.bindLong(2 + start, model.getSystime());
        // bindNumberOrNull binds SQL NULL for a null Integer instead of unboxing it, so a null
        // field cannot throw here.
        statement.bindNumberOrNull(3 + start, model.getContent_type());
        statement.bindStringOrNull(4 + start, model.getTitle());
        statement.bindStringOrNull(5 + start, model.getDescription());
        statement.bindStringOrNull(6 + start, model.getCover());
        statement.bindNumberOrNull(7 + start, model.getStatus());
        statement.bindNumberOrNull(8 + start, model.getPublish_at());
        statement.bindNumberOrNull(9 + start, model.getUpdated_at());
        statement.bindNumberOrNull(10 + start, model.getView_num());
        statement.bindNumberOrNull(11 + start, model.getCollect_num());
        statement.bindNumberOrNull(12 + start, model.getFavorite_num());
        statement.bindNumberOrNull(13 + start, model.getComment_num());
        statement.bindStringOrNull(14 + start, model.getCoupon_title());
        statement.bindStringOrNull(15 + start, model.getCoupon_url());
        statement.bindStringOrNull(16 + start, model.getShop_title());
        statement.bindStringOrNull(17 + start, model.getShop_url());
        statement.bindStringOrNull(18 + start, model.getBuy_url());
        statement.bindStringOrNull(19 + start, model.getMoney());
        statement.bindStringOrNull(20 + start, model.getShare_url());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, History model) {
        // Positions 1 to 20 fill the SET list of getUpdateStatementQuery in the same column order
        // as the insert.
        statement.bindStringOrNull(1, model.getContent_id());
        statement.bindLong(2, model.getSystime());
        statement.bindNumberOrNull(3, model.getContent_type());
        statement.bindStringOrNull(4, model.getTitle());
        statement.bindStringOrNull(5, model.getDescription());
        statement.bindStringOrNull(6, model.getCover());
        statement.bindNumberOrNull(7, model.getStatus());
        statement.bindNumberOrNull(8, model.getPublish_at());
        statement.bindNumberOrNull(9, model.getUpdated_at());
        statement.bindNumberOrNull(10, model.getView_num());
        statement.bindNumberOrNull(11, model.getCollect_num());
        statement.bindNumberOrNull(12, model.getFavorite_num());
        statement.bindNumberOrNull(13, model.getComment_num());
        statement.bindStringOrNull(14, model.getCoupon_title());
        statement.bindStringOrNull(15, model.getCoupon_url());
        statement.bindStringOrNull(16, model.getShop_title());
        statement.bindStringOrNull(17, model.getShop_url());
        statement.bindStringOrNull(18, model.getBuy_url());
        statement.bindStringOrNull(19, model.getMoney());
        statement.bindStringOrNull(20, model.getShare_url());
        // Position 21 fills WHERE `content_id`=? with the same value bound at position 1. The
        // update therefore finds the row by the model's current content_id and rewrites every
        // column, writing the key back with its own value.
        statement.bindStringOrNull(21, model.getContent_id());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, History model) {
        // Binds only the key, matching the single placeholder in getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getContent_id());
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, History model) {
        // Null columns load as the cursor defaults: null for strings, 0 for Integers and systime.
        model.setContent_id(cursor.getStringOrDefault("content_id"));
        // Columns are read by name rather than position, so reading does not depend on the column
        // order that the bind methods rely on.
        model.setSystime(cursor.getLongOrDefault("systime"));
        model.setContent_type(cursor.getIntOrDefault("content_type"));
        model.setTitle(cursor.getStringOrDefault("title"));
        model.setDescription(cursor.getStringOrDefault("description"));
        model.setCover(cursor.getStringOrDefault("cover"));
        model.setStatus(cursor.getIntOrDefault("status"));
        model.setPublish_at(cursor.getIntOrDefault("publish_at"));
        model.setUpdated_at(cursor.getIntOrDefault("updated_at"));
        model.setView_num(cursor.getIntOrDefault("view_num"));
        model.setCollect_num(cursor.getIntOrDefault("collect_num"));
        model.setFavorite_num(cursor.getIntOrDefault("favorite_num"));
        model.setComment_num(cursor.getIntOrDefault("comment_num"));
        model.setCoupon_title(cursor.getStringOrDefault("coupon_title"));
        model.setCoupon_url(cursor.getStringOrDefault("coupon_url"));
        model.setShop_title(cursor.getStringOrDefault("shop_title"));
        model.setShop_url(cursor.getStringOrDefault("shop_url"));
        model.setBuy_url(cursor.getStringOrDefault("buy_url"));
        model.setMoney(cursor.getStringOrDefault("money"));
        model.setShare_url(cursor.getStringOrDefault("share_url"));
    }

    @Override
    public final boolean exists(History model, DatabaseWrapper wrapper) {
        // Counts rows whose content_id equals the model's. DBFlow's save uses this check to choose
        // between update and insert, so saving a History for an item already stored rewrites that
        // row instead of inserting a second row with the same key.
        return SQLite.selectCountOf()
                .from(History.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(History model) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality condition on the primary key. exists uses it, and so can any other query
        // that needs to find this model's row.
        clause.and(History_Table.content_id.eq(model.getContent_id()));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here sets the placeholder positions that bindToInsertStatement uses:
        // content_id is position 1 and share_url is position 20.
        return "INSERT INTO `History`(`content_id`,`systime`,`content_type`,`title`,`description`,`cover`,`status`,`publish_at`,`updated_at`,`view_num`,`collect_num`,`favorite_num`,`comment_num`,`coupon_title`,`coupon_url`,`shop_title`,`shop_url`,`buy_url`,`money`,`share_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table untouched, so a column added here reaches an
        // existing database only through a migration. PRIMARY KEY(`content_id`) allows one row per
        // item.
        return "CREATE TABLE IF NOT EXISTS `History`(`content_id` TEXT, `systime` INTEGER, `content_type` INTEGER, `title` TEXT, `description` TEXT, `cover` TEXT, `status` INTEGER, `publish_at` INTEGER, `updated_at` INTEGER, `view_num` INTEGER, `collect_num` INTEGER, `favorite_num` INTEGER, `comment_num` INTEGER, `coupon_title` TEXT, `coupon_url` TEXT, `shop_title` TEXT, `shop_url` TEXT, `buy_url` TEXT, `money` TEXT, `share_url` TEXT, PRIMARY KEY(`content_id`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // Its single placeholder is filled by bindToDeleteStatement with the model's content_id.
        return "DELETE FROM `History` WHERE `content_id`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // It has twenty-one placeholders: twenty SET values in column order, then the key for
        // WHERE, bound in that order by bindToUpdateStatement.
        return "UPDATE `History` SET `content_id`=?,`systime`=?,`content_type`=?,`title`=?,`description`=?,`cover`=?,`status`=?,`publish_at`=?,`updated_at`=?,`view_num`=?,`collect_num`=?,`favorite_num`=?,`comment_num`=?,`coupon_title`=?,`coupon_url`=?,`shop_title`=?,`shop_url`=?,`buy_url`=?,`money`=?,`share_url`=? WHERE `content_id`=?";
    }
}
