/*
 * Carries a MessageDialog's text and title through its fragment arguments. MessageDialogBuilder
 * writes them into a Bundle under "text" and "title" and attaches it in build. MessageDialogArgs
 * reads that Bundle back and copies the values onto a dialog.
 */
package ca.renbetix.cashback.dialog;

import android.os.Bundle;

public class MessageDialogFactory {

	public static MessageDialogBuilder newBuilder() {
		return new MessageDialogBuilder();
	}

	public static MessageDialogArgs fromBundle(Bundle bundle) {
		return new MessageDialogArgs(bundle);
	}

	public static class MessageDialogBuilder {

		private String text;
		private String title;

		private MessageDialogBuilder() {
			super();
		}

		public Bundle toBundle() {
			Bundle result = new Bundle();
			// Unset values are left out of the bundle, so the reading side sees the key as absent.
			if (this.text != null) {
				result.putString("text", this.text);
			}
			if (this.title != null) {
				result.putString("title", this.title);
			}
			return result;
		}

		public MessageDialogBuilder setText(String text) {
			this.text = text;
			return this;
		}

		public MessageDialog build() {
			MessageDialog result = new MessageDialog();
			result.setArguments(toBundle());
			return result;
		}

		public MessageDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}
	}

	public static class MessageDialogArgs {

		private Bundle bundle;

		private MessageDialogArgs(Bundle bundle) {
			super();
			this.bundle = bundle;
		}

		public void applyTo(MessageDialog target) {
			if (hasText()) {
				// Only keys that are present are copied, so a dialog keeps its own message or
				// title where the bundle lacks one.
				target.message = this.getText();
			}
			if (hasTitle()) {
				target.title = this.getTitle();
			}
		}

		/**
		 * A null bundle makes every has method false and every getter return null.
		 */
		public boolean isBundleNull() {
			return this.bundle == null;
		}

		public boolean hasText() {
			return !isBundleNull() && this.bundle.containsKey("text");
		}

		public String getText() {
			return (isBundleNull()) ? null : this.bundle.getString("text");
		}

		public boolean hasTitle() {
			return !isBundleNull() && this.bundle.containsKey("title");
		}

		public String getTitle() {
			return (isBundleNull()) ? null : this.bundle.getString("title");
		}
	}
}
