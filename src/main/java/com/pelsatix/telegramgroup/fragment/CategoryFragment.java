/*
 * Shows the category names from a string array resource as a three-column grid. Tapping a cell
 * opens ActivityGroup with that category's name when the network is available; otherwise it shows
 * a blocking alert. onCreateView calls loadCategories, findViews and setupRecyclerView in that
 * order, because the adapter needs both the array and the RecyclerView.
 */
package com.pelsatix.telegramgroup.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsatix.telegramgroup.R;
import com.pelsatix.telegramgroup.adapter.CategoryAdapter;
import com.pelsatix.telegramgroup.activity.ActivityGroup;
import com.pelsatix.telegramgroup.util.ConnectionChecker;

public class CategoryFragment extends Fragment {
    RecyclerView categoryList;
    /**
     * Filled by loadCategories; the positions the adapter reports back index into this array.
     */
    String categories[];
    CategoryAdapter adapter;


    void loadCategories(){
        categories=getResources().getStringArray(R.array.categories);
    }

    void findViews(View view){
        categoryList=view.findViewById(R.id.recyclerCategory);
    }
    void setupRecyclerView(){
        // Three columns, so for example 7 categories lay out as rows of 3, 3 and 1.
        categoryList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter=new CategoryAdapter(categories,getActivity());
        categoryList.setAdapter(adapter);
        //Set Listener For All Items
        adapter.setListener(new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {

                // Checked on every tap rather than once at start-up, so turning connectivity on
                // takes effect on the next tap.
                if(ConnectionChecker.isNetworkAvailable(getActivity())) {
                        Intent intent=new Intent(getActivity(), ActivityGroup.class);
                        // Passes the category's display string itself, not its index, under the
                        // key "category".
                        intent.putExtra("category",categories[position]);
                        startActivity(intent);

                    }
                else{
                    showInternetDialog();
                }

            }
        });
    }
    public void showInternetDialog(){
        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity(),R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        alert.setTitle("Internet Connection!");
        alert.setMessage("Please Turn on your internet connection to proceed.");
        // Back presses and outside taps do not close the dialog; only the Ok button does.
        alert.setCancelable(false);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout=inflater.inflate(R.layout.frag_category,null);
        // setupRecyclerView reads both categories and categoryList, so these two calls must come
        // before it.
        loadCategories();
        findViews(layout);
        setupRecyclerView();
        return layout;
    }
}
