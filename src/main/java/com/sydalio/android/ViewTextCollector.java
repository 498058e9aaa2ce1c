/*
 * Gathers the strings that one view shows, each paired with a string key where one is known, and
 * appends them to the shared results list as entries built by owner.createStringPosition. Text is
 * handled first: show-id mode matches the text against the database, a tagged key with a
 * translation is used as given, and other TextView text is added with an empty key. Hints follow
 * the same keyed or unkeyed split. Menu item views then have their titles read through reflection
 * and mapped through the translation store. Each step catches its own exceptions, so one failed
 * lookup does not stop the rest.
 */
package com.sydalio.android;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.localization.LanguageManager;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A class for extracting text information from a View.
 */
public class ViewTextCollector implements ScreenshotCallback<View> {

	/**
	 * Supplies the mode flags, database, notifier, context provider and the factory for
	 * StringPosition entries.
	 */
	public final ALInternal owner;
	/**
	 * The list is shared with the caller and is never cleared here, so each call to execute adds
	 * to what earlier calls left.
	 */
	public final List results;

	public ViewTextCollector( ALInternal ownerClass, List data) {
		owner = ownerClass;
		results = data;
	}

	@Override
	public void execute(View view) {

		// The check is on the class name, not its type, so any class whose name contains this text
		// turns debug mode on; it is never turned off here.
		if (view.getClass().getName().contains("AndroidComposeView")) {
			owner.debugMode = true;
		}

        boolean isTextView = view instanceof TextView;
		// This is the string id tag, or null when the view has none; it chooses between the keyed
		// and unkeyed text paths below.
		String key = (String) view.getTag(R.id.SYDALIO_TEXT_STRINGID_KEY);
		TextView textView = isTextView ? (TextView) view : null;
		// Show-id mode ignores the tag and uses the trimmed text as both key and text, but only
		// when the database counts at least one match for it in the current language.
		if (owner.showIdMode) {
			try {
				// For views that are not TextViews, a public no-argument getText is found through
				// reflection; if it is missing, or returns something that is not a CharSequence,
				// the exception is only logged.
				CharSequence content = (isTextView)
						? textView.getText()
						: ( CharSequence ) view.getClass().getMethod("getText").invoke(view);
				if (content != null) {
					String lang = owner.database.getLanguage();
					if (owner.database.countMatches(lang, content.toString().trim()) > 0) {
						final String srcTrim = content.toString().trim();
						ALInternal.StringPosition stringPosition = owner.createStringPosition(srcTrim, srcTrim, view);
						results.add(stringPosition);
					}
				}
			} catch (Exception ex) {
				Logger.info("Screenshot Text Show Id Mode Exception: " + ex);
			}
		} else {
			// Both a tag and a translation that the notifier reports for that key are needed;
			// otherwise the view takes the unkeyed path.
			if (key != null && owner.notifier.hasTranslation(view.getContext(), key)) {
				Logger.debug("collect String from %s, tag for SYDALIO_TEXT_STRINGID_KEY is %s", view, key);
				try {
					CharSequence content = (isTextView)
							? textView.getText()
							: ( CharSequence ) view.getClass().getMethod("getText").invoke(view);
					// A null text becomes empty so the key is still recorded; an empty TextView
					// with a tagged key yields the pair key and "".
					if (content == null) {
						content = "";
					}
					ALInternal.StringPosition stringPosition = owner.createStringPosition(key, content.toString(), view);
					results.add(stringPosition);
				} catch (Exception ex) {
					Logger.error("Screenshot Text with key Exception: "+ex);
				}
			} else {
				// The unkeyed path reads only TextViews, so other views add nothing here, and a
				// null text is skipped rather than emptied.
				try {
					CharSequence content = (isTextView)
						? textView.getText()
						: null;
					if (content != null) {
						ALInternal.StringPosition stringPosition = owner.createStringPosition("", content.toString(), view);
						results.add(stringPosition);
					}
				} catch (Exception ex) {
					Logger.error("Screenshot Text without key Exception: "+ex);
				}
			}
		}

		CharSequence hint = "";
		// The parent's class hierarchy is checked by name, and when it matches, the hint entries
		// below target the parent instead of this view.
		boolean isTextInputLayout
				= LanguageManager.hasSuperclassNamed(view.getParent().getClass(), "TextInputLayout");
		// The same variable now holds the hint key, replacing the text key read earlier.
		key = (String) view.getTag(R.id.SYDALIO_HINT_STRINGID_KEY);
        if (key != null && owner.notifier.hasTranslation(view.getContext(), key)) {
            Logger.debug("collect String from %s, tag for SYDALIO_HINT_STRINGID_KEY is %s", view, key);
            if (isTextView) {
                textView = (TextView) view;
            }
            try {
                hint = (isTextView)
                        ? textView.getHint()
                        : (CharSequence) view.getClass().getMethod("getHint").invoke(view);
				if (hint == null)hint = "";
				if (isTextInputLayout) {
					// add ITL as target view, not the ET inside
					View parent = (View) view.getParent();
					results.add(owner.createStringPosition(key, hint.toString(), parent));
				} else results.add(owner.createStringPosition(key, hint.toString(), view));
            } catch (Exception ex) {
                Logger.error("Screenshot Hint with key Exception: " + ex);
            }
        } else {
            if (isTextView) {
                textView = (TextView) view;
            }
            try {
                hint = (isTextView)
                        ? textView.getHint()
                        : null;
                if (hint != null) {
					if (isTextInputLayout) {
						// add ITL as target view, not the ET inside
						View parent = (View) view.getParent();
						ALInternal.StringPosition stringPosition = owner.createStringPosition("", hint.toString(), parent);
						results.add(stringPosition);
					} else {
						ALInternal.StringPosition stringPosition = owner.createStringPosition("", hint.toString(), view);
						results.add(stringPosition);
					}
                }
            } catch (Exception ex) {
                Logger.error("Screenshot Hint without key Exception: " + ex);
            }
        }

		// Action bar menu items are matched by simple class name, and the resource entry name of
		// the view's id is the lookup key in the translation store.
		if (view.getClass().getSimpleName().equals("ActionMenuItemView")) {
			// this is a menu item, collect its title and condensed title
			try {
				String id = owner.contextProvider.getEntryNameFromContext(view.getContext(), view.getId());

				MenuModel mapping = LanguageManager.translationStore.findMenu(id);
				if (mapping != null) {
					if (mapping.getTitle() != null) {
						try {
							// Private fields are read in turn, first the item data and then its
							// title; a missing field or a null title throws, so key becomes null
							// and nothing is added. The mapped title is passed as the key and the
							// title as it is shown as the text.
							Field mItemData = view.getClass().getDeclaredField("mItemData");
							mItemData.setAccessible(true);
							Object menuItemImpl = mItemData.get(view);
							Field mTitle = menuItemImpl.getClass().getDeclaredField("mTitle");
							mTitle.setAccessible(true);
							key = mTitle.get(menuItemImpl).toString();
						} catch (Exception ignored) {
							key = null;
						}
						if (key != null)
							results.add(owner.createStringPosition(mapping.getTitle(), key,view));
					}
					// The condensed title is read on its own, so it can succeed or fail apart from
					// the title.
					if (mapping.getTitleCondensed() != null) {
						try {
							Field mItemData = view.getClass().getDeclaredField("mItemData");
							mItemData.setAccessible(true);
							Object menuItemImpl = mItemData.get(view);
							Field mTitleCondensed = menuItemImpl.getClass().getDeclaredField("mTitleCondensed");
							mTitleCondensed.setAccessible(true);
							key = mTitleCondensed.get(menuItemImpl).toString();
						} catch (Exception ignored) {
							key = null;
						}
						if (key != null)
							results.add(owner.createStringPosition(mapping.getTitleCondensed(), key, view));
					}

				}
			} catch (Exception ignored) {}
		}

		// Nothing is added to results for the navigation drawer; instead each bound item's text
		// view is tagged with its mapped title, so the keyed text path finds that key when execute
		// runs on that text view.
		if (view instanceof NavigationMenuView) try {
			NavigationMenuView menuView = (NavigationMenuView) view;
			NavigationView navView = (NavigationView) menuView.getParent();
			Menu navViewMenu = navView.getMenu();
			// The flattened menu items are used only to match plain TextView rows by their title.
			ArrayList<MenuItem> menuItems = ALInternal.collectMenuItems(navViewMenu);

			// Iterates over the attached children, so every currently bound holder is visited
			// whatever the scroll position.
			for (int i = 0; i < menuView.getChildCount(); ++i) {
				RecyclerView.ViewHolder viewHolder = menuView.getChildViewHolder(menuView.getChildAt(i));
				if (viewHolder == null) continue;

				View itemView = viewHolder.itemView;
				TextView itemTextView = null;
				MenuItem itemMenuItem = null;
				if (itemView instanceof NavigationMenuItemView) {
					// Item views carry their own menu item; text views are matched by title.
					itemMenuItem = ((NavigationMenuItemView) itemView).getItemData();
					for (int j = 0; j < ((NavigationMenuItemView) itemView).getChildCount(); ++j) {
						View child = ((NavigationMenuItemView) itemView).getChildAt(j);
						// When an item view has several TextView children, the last one found is
						// used.
						if (child instanceof TextView) itemTextView = (TextView) child;
					}
				} else if (itemView instanceof TextView) {
					itemTextView = (TextView) itemView;
					for (MenuItem item : menuItems) {
						// The first menu item whose title equals the row's text wins, so rows with
						// the same title all map to that one item.
						if (item.getTitle() != null && item.getTitle().toString().contentEquals(itemTextView.getText())) {
							itemMenuItem = item;
							break;
						}
					}
				}
				if (itemTextView == null || itemMenuItem == null) continue;
				int id = itemMenuItem.getItemId();
				// The item id is turned into its resource entry name, which is the key the
				// translation store looks up.
				String resourceName = owner.contextProvider.getEntryNameFromContext(itemView.getContext(), id);
				MenuModel mapping = LanguageManager.translationStore.findMenu(resourceName);
				if (mapping == null) continue;

				itemTextView.setTag(R.id.SYDALIO_TEXT_STRINGID_KEY, mapping.getTitle());
			}

		} catch (Exception ignored) {}

		// For bottom navigation items, the large label's text is paired with the mapped title and
		// the small label's text with the condensed title.
		if (view.getClass().getSimpleName().equals("BottomNavigationItemView")) {
			// this is a menu item, collect its title and condensed title
			try {
				String id = owner.contextProvider.getEntryNameFromContext(view.getContext(), view.getId());

				MenuModel mapping = LanguageManager.translationStore.findMenu(id);
				if (mapping != null) {
					if (mapping.getTitle() != null) {
						try {
							Field mLargeLabel = view.getClass().getDeclaredField("mLargeLabel");
							mLargeLabel.setAccessible(true);
							Object viewGroupObj = mLargeLabel.get(view);
							// If the field is missing or is not a TextView, the exception sets key
							// to null and no entry is added.
							key = ((TextView) viewGroupObj).getText().toString();
						} catch (Exception ignored) {
							key = null;
						}
						if (key != null)
							results.add(owner.createStringPosition(mapping.getTitle(), key,view));
					}
					if (mapping.getTitleCondensed() != null) {
						try {
							Field mSmallLabel = view.getClass().getDeclaredField("mSmallLabel");
							mSmallLabel.setAccessible(true);
							Object viewGroupObj = mSmallLabel.get(view);
							key = ((TextView) viewGroupObj).getText().toString();
						} catch (Exception ignored) {
							key = null;
						}
						if (key != null)
							results.add(owner.createStringPosition(mapping.getTitleCondensed(), key, view));
					}

				}
			} catch (Exception ignored) {}
		}
	}
}
