package com.welnozo.christianbooks.scrollReader;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnozo.supernaturalbooks.R;

public class ScrollReader_ViewBinding implements Unbinder
{
	public ScrollReader_ViewBinding(ScrollReader scrollReader, View view)
	{
		// onCreate assigns this field again from the same id.
		scrollReader.materialToolbar = i2.a_2.a(view, R.id.readerAppBar, "field 'materialToolbar'", MaterialToolbar.class);
		scrollReader.bottomNavigationView = i2.a_2.a(view, R.id.bottomNavigation, "field 'bottomNavigationView'", BottomNavigationView.class);
	}
}
