/*
 * Carries a RegionPickerDialog's region names, title resource and checked name through fragment
 * arguments. RegionPickerBuilder writes them into a Bundle under "regions", "res_title_id" and
 * "checked_item" and attaches it in build. RegionPickerArgs reads them back onto a dialog.
 */
package ca.renbetix.cashback.dialog;

import android.os.Bundle;

public class RegionPickerDialogFactory {

	public static RegionPickerBuilder newBuilder() {
		return new RegionPickerBuilder();
	}

	public static RegionPickerArgs fromBundle(Bundle bundle) {
		return new RegionPickerArgs(bundle);
	}

	public static class RegionPickerBuilder {

		private String checkedItem;
		private String[] regions;
		/**
		 * Boxed so that null marks a title that was never set, and such a title is left out of the
		 * bundle.
		 */
		private Integer titleResId;

		private RegionPickerBuilder() {
			super();
		}

		public Bundle toBundle() {
			Bundle result = new Bundle();
			if (this.regions != null) {
				result.putStringArray("regions", this.regions);
			}
			if (this.titleResId != null) {
				result.putInt("res_title_id", this.titleResId);
			}
			if (this.checkedItem != null) {
				result.putString("checked_item", this.checkedItem);
			}
			return result;
		}

		public RegionPickerBuilder setTitleRes(int titleResId) {
			this.titleResId = titleResId;
			return this;
		}

		public RegionPickerBuilder setCheckedItem(String checkedItem) {
			this.checkedItem = checkedItem;
			return this;
		}

		public RegionPickerBuilder setRegions(String[] regions) {
			this.regions = regions;
			return this;
		}

		public RegionPickerDialog build() {
			RegionPickerDialog result = new RegionPickerDialog();
			result.setArguments(toBundle());
			return result;
		}
	}

	public static class RegionPickerArgs {

		private Bundle bundle;

		private RegionPickerArgs(Bundle bundle) {
			super();
			this.bundle = bundle;
		}

		/**
		 * Returns defaultValue when the bundle is null or has no title key.
		 */
		public int getTitleResOrDefault(int defaultValue) {
			if (!isBundleNull()) {
				return this.bundle.getInt("res_title_id", defaultValue);
			}
			else {
				return defaultValue;
			}
		}

		public void applyTo(RegionPickerDialog target) {
			// Each field is copied only when its key is present, so absent values keep the
			// dialog's own defaults.
			if (hasRegions()) {
				target.regions = this.getRegions();
			}
			if (hasTitleRes()) {
				// Passing the dialog's current title as the default keeps it unchanged if the
				// stored value cannot be read as an int.
				target.titleResId = this.getTitleResOrDefault(target.titleResId);
			}
			if (hasCheckedItem()) {
				target.checkedItem = this.getCheckedItem();
			}
		}

		/**
		 * With a null bundle, every has method is false, the getters return null and the title
		 * falls back to its default.
		 */
		public boolean isBundleNull() {
			return this.bundle == null;
		}

		public boolean hasRegions() {
			return !isBundleNull() && this.bundle.containsKey("regions");
		}

		public String[] getRegions() {
			return isBundleNull() ? null : this.bundle.getStringArray("regions");
		}

		public boolean hasTitleRes() {
			return !isBundleNull() && this.bundle.containsKey("res_title_id");
		}

		public boolean hasCheckedItem() {
			return !isBundleNull() && this.bundle.containsKey("checked_item");
		}

		public String getCheckedItem() {
			return isBundleNull() ? null : this.bundle.getString("checked_item");
		}

	}

}
