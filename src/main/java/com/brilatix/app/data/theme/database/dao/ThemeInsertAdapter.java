/*
 * Writes a ThemeDb as one row of the theme table through an INSERT OR REPLACE statement over 39
 * columns. Room compiles the SQL from createQuery and calls bind for each entity it inserts. The
 * column order in the SQL and the bind indices must therefore stay in step.
 */
package com.brilatix.app.data.theme.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilatix.app.data.theme.database.entities.ThemeDb;

/**
 * Used by the DAO's insertTheme through insertAndReturnId, which binds one entity and returns the
 * row id of the row written.
 */
public final class ThemeInsertAdapter extends EntityInsertionAdapter<ThemeDb> {
  public ThemeInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE means that a row clashing on a key, such as an existing theme_id, is deleted and
    // the new row inserted, instead of the insert failing with a constraint error.
    return "INSERT OR REPLACE INTO `theme` (`theme_id`,`uuid`,`name`,`description`,`header_image_url`,`header_image_url_white`,`portfolio_logo_url`,`building_logo_url`,`loading_image_url`,`primary_color`,`secondary_color`,`accent_color`,`gradient_1`,`gradient_2`,`display_building_image`,`display_logo_for_title`,`display_portfolio_logo`,`icon_color`,`utility_buttons_location`,`template_name`,`home_header_image_url`,`header_title`,`header_title_position`,`app_icon_android`,`app_icon_ios`,`created_at`,`updated_at`,`deleted_at`,`primary_font_color`,`primary_font_weight`,`secondary_font_color`,`secondary_font_weight`,`building_uuid`,`header_logo_image_alt_text`,`header_title_image_alt_text`,`header_background_image_alt_text`,`button_gradient_1`,`button_gradient_2`,`button_shape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Indices are 1-based and follow the column list in createQuery: 1 is theme_id, 15 to 17 are the
   * three display flags, 33 is building_uuid and 39 is button_shape.
   */
  @Override
  public void bind(SupportSQLiteStatement stmt, ThemeDb value) {
    // The id is a primitive long, so it is always bound as a number and never as NULL.
    stmt.bindLong(1, value.getId());
    // Each nullable String goes through bindNull when absent, because Android's bindString rejects
    // a null value, and this keeps every parameter set for the current entity.
    if (value.getUuid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUuid());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    if (value.getHeaderImageUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getHeaderImageUrl());
    }
    if (value.getHeaderImageUrlWhite() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getHeaderImageUrlWhite());
    }
    if (value.getPortfolioLogoUrl() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPortfolioLogoUrl());
    }
    if (value.getBuildingLogoUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getBuildingLogoUrl());
    }
    if (value.getLoadingImageUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getLoadingImageUrl());
    }
    if (value.getPrimaryColor() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPrimaryColor());
    }
    if (value.getSecondaryColor() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getSecondaryColor());
    }
    if (value.getAccentColor() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getAccentColor());
    }
    if (value.getGradient1() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getGradient1());
    }
    if (value.getGradient2() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getGradient2());
    }
    // A Boolean is stored as 1 or 0, and a null Boolean stays NULL, which matches the read side in
    // getTheme, where any non-zero integer maps back to true.
    final Integer _tmp;
    if (value.getDisplayBuildingImage() == null) {
      _tmp = null;
    } else {
      _tmp = value.getDisplayBuildingImage() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(15);
    } else {
      // The Integer is unboxed and widened to long, so true is bound as 1 and false as 0.
      stmt.bindLong(15, _tmp);
    }
    final Integer _tmp_1;
    if (value.getDisplayLogoForTitle() == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.getDisplayLogoForTitle() ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, _tmp_1);
    }
    final Integer _tmp_2;
    if (value.getDisplayPortfolioLogo() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.getDisplayPortfolioLogo() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, _tmp_2);
    }
    if (value.getIconColor() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getIconColor());
    }
    if (value.getUtilityButtonsLocation() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getUtilityButtonsLocation());
    }
    if (value.getTemplateName() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.getTemplateName());
    }
    if (value.getHomeHeaderImageUrl() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getHomeHeaderImageUrl());
    }
    if (value.getHeaderTitle() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getHeaderTitle());
    }
    if (value.getHeaderTitlePosition() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.getHeaderTitlePosition());
    }
    if (value.getAppIconAndroid() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getAppIconAndroid());
    }
    if (value.getAppIconIos() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindString(25, value.getAppIconIos());
    }
    if (value.getCreatedAt() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindString(26, value.getCreatedAt());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindString(27, value.getUpdatedAt());
    }
    if (value.getDeletedAt() == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, value.getDeletedAt());
    }
    if (value.getPrimaryFontColor() == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, value.getPrimaryFontColor());
    }
    if (value.getPrimaryFontWeight() == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, value.getPrimaryFontWeight());
    }
    if (value.getSecondaryFontColor() == null) {
      stmt.bindNull(31);
    } else {
      stmt.bindString(31, value.getSecondaryFontColor());
    }
    if (value.getSecondaryFontWeight() == null) {
      stmt.bindNull(32);
    } else {
      stmt.bindString(32, value.getSecondaryFontWeight());
    }
    // This is the value getTheme filters on; a theme bound with NULL here can never be found by
    // that lookup.
    if (value.getBuildingUuid() == null) {
      stmt.bindNull(33);
    } else {
      stmt.bindString(33, value.getBuildingUuid());
    }
    if (value.getHeaderLogoImageAltText() == null) {
      stmt.bindNull(34);
    } else {
      stmt.bindString(34, value.getHeaderLogoImageAltText());
    }
    if (value.getHeaderTitleImageAltText() == null) {
      stmt.bindNull(35);
    } else {
      stmt.bindString(35, value.getHeaderTitleImageAltText());
    }
    if (value.getHeaderBackgroundImageAltText() == null) {
      stmt.bindNull(36);
    } else {
      stmt.bindString(36, value.getHeaderBackgroundImageAltText());
    }
    if (value.getButtonGradient1() == null) {
      stmt.bindNull(37);
    } else {
      stmt.bindString(37, value.getButtonGradient1());
    }
    if (value.getButtonGradient2() == null) {
      stmt.bindNull(38);
    } else {
      stmt.bindString(38, value.getButtonGradient2());
    }
    // Parameter 39 fills the button_shape column, the last one in the column list of createQuery.
    if (value.getUtilityButtonShape() == null) {
      stmt.bindNull(39);
    } else {
      stmt.bindString(39, value.getUtilityButtonShape());
    }
  }
}
