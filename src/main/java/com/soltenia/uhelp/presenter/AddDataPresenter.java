/*
 * Submits add and edit requests for three kinds of records: addresses, invoices and collection
 * entries. Each method passes the caller's map straight to the matching apiServer call. It
 * registers the call through addDisposable with an untyped BaseObserver, so the response body is
 * ignored. The view only learns the outcome. Add requests end in addSuccess, edit requests in
 * edtSuccess, and every failure goes to showError with its message and code.
 */
package com.soltenia.uhelp.presenter;

import com.soltenia.uhelp.base.BaseObserver;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.view.AddDataView;

import java.util.Map;

public class AddDataPresenter extends BasePresenter<AddDataView> {

    public AddDataPresenter(AddDataView view) {
        super(view);
    }

    /**
     * The map must already hold every field the endpoint expects; nothing is added or checked
     * here.
     */
    public void addressAddPost(Map<String,Object> map){
        addDisposable(apiServer.addressAddPost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.addSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Success is reported through edtSuccess, not addSuccess, so the view can tell an edit from a
     * new record.
     */
    public void addressEditPost(Map<String,Object> map){
        addDisposable(apiServer.addressEditPost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.edtSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
    /**
     * Invoice edits share edtSuccess with address and collection edits, so the view cannot tell
     * which kind of record was saved.
     */
    public void invoiceEditPost(Map<String,Object> map){
        addDisposable(apiServer.invoiceEditPost(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object o) {
                baseView.edtSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
    /**
     * Invoice adds likewise report through the shared addSuccess callback.
     */
    public void invoiceAddPost(Map<String,Object> map){
        addDisposable(apiServer.invoiceAddPost(map), new BaseObserver(baseView) {

            @Override
            public void onSuccess(Object o) {
                baseView.addSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }
    /**
     * Adds a collection entry from the caller's map; the result object is discarded.
     */
    public void collectionAddPost(Map<String,Object> map){
        addDisposable(apiServer.collectionAddPost(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.addSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

    /**
     * Edits a collection entry; success and failure follow the same pattern as the other edits.
     */
    public void collectionEditPost(Map<String,Object> map){
        addDisposable(apiServer.collectionEditPost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.edtSuccess();
            }

            @Override
            public void onError(String msg, int code) {
                baseView.showError(msg,code);
            }
        });
    }

}
