/*
 * Restricts general names as they are typed: a character inserted first at the very start of the
 * field must be a letter, and any other must be a letter, digit or space.
 */
package telas;

import android.text.InputFilter;
import android.text.Spanned;

final class NameInputFilter implements InputFilter{
	final CreateGeneralDialog dialog;

	NameInputFilter(final CreateGeneralDialog dialog){
		this.dialog = dialog;
	}

	public final CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
		for(;start<end;start++){
			if(dstart==0&&start==0){
				if(!Character.isLetter(source.charAt(start)))
					return "";
			}else if(!Character.isLetterOrDigit(source.charAt(start))&&source.charAt(start)!=' ')
				return "";
		}				
		// Null accepts the insertion unchanged, while the empty string returned above discards the
		// whole insertion.
		return null;
	}
}
