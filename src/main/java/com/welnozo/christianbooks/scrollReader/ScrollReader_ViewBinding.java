/*
 * Binds ScrollReader's toolbar and bottom navigation fields from the given root view by id,
 * requiring each view to exist with the expected type, and unbind clears them again. unbind works
 * once: it nulls the target first, so a second call throws IllegalStateException.
 */
package com.welnozo.christianbooks.scrollReader;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnozo.supernaturalbooks.R;

public class ScrollReader_ViewBinding implements Unbinder
{
	private ScrollReader target;

	public ScrollReader_ViewBinding(ScrollReader scrollReader, View view)
	{
		this.target = scrollReader;
		scrollReader.materialToolbar = Utils.findRequiredViewAsType(view, R.id.readerAppBar, "field 'materialToolbar'", MaterialToolbar.class);
		scrollReader.bottomNavigationView = Utils.findRequiredViewAsType(view, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
	}

	@Override
	public void unbind()
	{
		ScrollReader scrollReader = this.target;
		if (scrollReader == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		scrollReader.materialToolbar = null;
		scrollReader.bottomNavigationView = null;
	}
}
