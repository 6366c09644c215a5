/*
 * Binds the add-torrent layout to an AddTorrentHandler. Its statsHolder drives the name field,
 * save path, size text, four check boxes and the visibility of countText. Its metaInfo field fills
 * the torrent detail texts and shows or hides four detail sections. Setters and observer callbacks
 * only set bits in mDirtyFlags; executeBindings later snapshots those bits, re-reads the sources
 * and updates only the views whose mask intersects them. Four check-box listeners and one text
 * watcher carry user edits back into the stats holder, and they are attached only on the pass that
 * follows invalidateAll.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.ByteCountBindingAdapter;
import in.valletor.torrent.R;
import in.valletor.torrent.core.model.data.metainfo.TorrentMetaInfo;
import in.valletor.torrent.ui.addtorrent.AddTorrentHandler;
import viewmodel.TorrentStatsHolder;

public class AddTorrentBinding2 extends AddTorrentBase {

    /**
     * The root LinearLayout from binding slot 0, kept only so its tag can be cleared.
     */
    private final LinearLayout myBinding;

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to their slots in the array that
     * mapBindings fills. Slots 19 to 22 reach the base constructor as the TextInputLayout, the
     * ImageButton and two TextViews.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // A slot number here must match the index cast in the private constructor, or the wrong
        // view reaches the base class.
        sViewsWithIds.put(R.id.trackersCountText, 19);
        sViewsWithIds.put(R.id.chooseSavePathButton, 20);
        sViewsWithIds.put(R.id.filesWantedText, 21);
        sViewsWithIds.put(R.id.filesWantedLabel, 22);

    }

    /**
     * Holds one bit per dirty source and starts with every bit set. The constructor's
     * invalidateAll call replaces that with 0x800 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public AddTorrentBinding2(@NonNull final DataBindingComponent bindingComponent, final View binding) {
        // 23 is the size of the slot array: slots 0 to 18 hold bound views and slots 19 to 22 hold
        // the id-only views above.
        this(bindingComponent, binding, mapBindings(bindingComponent, binding, 23, sIncludes, sViewsWithIds));

    }

    private AddTorrentBinding2(@NonNull final DataBindingComponent bindingComponent, final View binding,
                               Object[] bindings2) {
        // 2 observed local fields are declared: id 0 is the stats holder and id 1 is the metaInfo
        // ObservableField, matching the updateRegistration calls in executeBindings. Each slot is
        // cast to the type the base constructor expects, so a layout whose view types differ fails
        // here with ClassCastException.
        super(bindingComponent, binding, 2, (TextView) bindings2[16],
                (TextView) bindings2[14],
                (CheckBox) bindings2[7],
                (TextView) bindings2[11],
                (ImageButton) bindings2[20],
                (TextView) bindings2[10],
                (TextView) bindings2[3],
                (TextView) bindings2[12],
                (TextView) bindings2[21],
                (TextView) bindings2[22],
                (CheckBox) bindings2[6],
                (LinearLayout) bindings2[13],
                (TextInputLayout) bindings2[19],
                (LinearLayout) bindings2[8],
                (LinearLayout) bindings2[15],
                (LinearLayout) bindings2[17],
                (TextInputEditText) bindings2[1],
                (TextView) bindings2[2],
                (CheckBox) bindings2[4],
                (TextView) bindings2[9],
                (CheckBox) bindings2[5],
                (TextView) bindings2[18]);
        // Clears the tags that mapBindings used to find each bound view; the id-only views in
        // slots 19 to 22 keep theirs.
        this.errorLabelText.setTag(null);
        this.labelText.setTag(null);
        this.enableCheckBox.setTag(null);
        this.hintText.setTag(null);
        this.sizeText.setTag(null);
        this.countText.setTag(null);
        this.ratioText.setTag(null);
        this.sequentialCheckBox.setTag(null);
        this.optionsLayout.setTag(null);
        this.filesLayout.setTag(null);
        this.trackersLayout.setTag(null);
        this.webSeedsLayout.setTag(null);
        this.myBinding = (LinearLayout) bindings2[0];
        this.myBinding.setTag(null);
        this.nameInputEdit.setTag(null);
        this.pathText.setTag(null);
        this.startCheckBox.setTag(null);
        this.errorText.setTag(null);
        this.privateCheckBox.setTag(null);
        this.dateText.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(binding);
        // Forces a full first bind, which is also the only pass that attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800 is in every mask tested in executeBindings, so this
            // one bit rebinds all views and attaches the listeners.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings clears the flags. It
            // becomes true again after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddTorrentHandler(@Nullable AddTorrentHandler addTorrentHandler) {
        // The handler is stored in the field that executeBindings and all five inverse listeners
        // read.
        this.addTorrentHandler = addTorrentHandler;
        synchronized (this) {
            // Bit 0x4 is in every stats-holder mask and in 0x806. A new handler therefore makes
            // the next bind re-read both its statsHolder and its metaInfo and move both observer
            // registrations to them.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding itself learn of the new handler before the rebind is
        // requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the stats holder and 1 for
        // the metaInfo field. A true result tells ViewDataBinding the change matters and a rebind
        // is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TorrentStatsHolder) object, fieldId);
            case 1:
                return onChangeMetaInfoField((ObservableField<TorrentMetaInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TorrentStatsHolder ViewModel, int fieldId) {
        // Each property id the holder reports maps to one dirty bit, and the masks in
        // executeBindings decide which views that bit refreshes. For example, id 17 sets 0x8, and
        // among the per-view masks only 0x80d, the name field, contains it. Id 0 sets 0x1, which
        // every holder mask contains. Unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMetaInfoField(ObservableField<TorrentMetaInfo> torrentMetaInfoObservableField, int fieldId) {
        // Only id 0 on the metaInfo field counts. It sets 0x2, which is in 0x806 but not in 0xffd,
        // so a new TorrentMetaInfo value refreshes the meta-info views without re-reading the
        // stats holder.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive while this pass runs set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what the views receive when the handler, its holder or its meta
        // info is null: false, null or 0.
        AddTorrentHandler addTorrentHandler = this.addTorrentHandler;
        java.lang.String ViewModelSelectedDirectory = null;
        boolean ViewModelStartTorrent = false;
        java.lang.String metaInfoCreationDate = null;
        int metaInfoFileCount = 0;
        java.lang.String metaInfoFileCountString = null;
        long ViewModelTotalDownload = 0L;
        java.lang.String metaInfoAnnounce = null;
        java.lang.String metaInfoSource = null;
        boolean ViewModelEnableEncryption = false;
        boolean ViewModelPrivate = false;
        long ViewModelTorrentSize = 0L;
        int optionsLayoutViewVisibility = 0;
        long metaInfoHashV1 = 0L;
        int webSeedsLayoutViewVisibility = 0;
        java.lang.String ViewModelSelectedName = null;
        int trackersLayoutViewVisibility = 0;
        int filesLayoutViewVisibility = 0;
        boolean ViewModelSequentialDownload = false;
        int ViewModelGotMetaDataViewVisibility = 0;
        boolean metaInfoInfoPieceLengthCommaMetaInfoGetInfoSizeCommaMetaInfoGetCreationDateCommaMetaInfoGetAnnounce0 = false;

        // 0xfff covers all twelve source bits from 0x1 to 0x800, so the reads are skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xffd is every bit except 0x2. With flags equal to 0x2 alone, 0xffd & 0x2 is 0, so
            // the holder is neither re-read nor re-registered, while 0x806 still matches.
            if ((dirtyFlags & 0xffdL) != 0) {
                // read addTorrentHandler's stats holder
                TorrentStatsHolder ViewModel = addTorrentHandler != null ? addTorrentHandler.statsHolder : null;
                // Moves observer slot 0 to the current holder, or drops it when the holder is
                // null, so later property changes reach onChangeViewModel.
                updateRegistration(0, ViewModel);

                // Each read is guarded by the mask of the views that use it, and the default is
                // kept when the mask misses or the holder is null. For example, flags 0x10 leave
                // the private flag false, but that value is never applied because 0x885 misses
                // too.
                ViewModelPrivate = (dirtyFlags & 0x885L) != 0 && ViewModel != null ? ViewModel.isPrivateTorrent() : ViewModelPrivate;
                // read viewModel.selectedName
                ViewModelSelectedName = (dirtyFlags & 0x80dL) != 0 && ViewModel != null ? ViewModel.getSelectedName() : ViewModelSelectedName;
                // read viewModel.sequentialDownload
                ViewModelSequentialDownload = (dirtyFlags & 0x905L) != 0 && ViewModel != null ? ViewModel.isSequentialDownload() : ViewModelSequentialDownload;

                // Works out countText's visibility: VISIBLE only when a holder exists and reports
                // gotMetaData, and GONE otherwise.
                if ((dirtyFlags & 0x825L) != 0) {
                    boolean ViewModelGotMetaData = false;

                    if (ViewModel != null) {
                        // read viewModel.gotMetaData
                        ViewModelGotMetaData = ViewModel.isGotMetaData();
                    }
                    if ((dirtyFlags & 0x825L) != 0) {
                        if (ViewModelGotMetaData) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.gotMetaData ? View.VISIBLE : View.GONE
                    ViewModelGotMetaDataViewVisibility = ViewModelGotMetaData ? View.VISIBLE : View.GONE;
                }
                // read viewModel.selectedDirectory
                ViewModelSelectedDirectory = (dirtyFlags & 0x815L) != 0 && ViewModel != null ? ViewModel.getSelectedDirectory() : ViewModelSelectedDirectory;
                // The holder's torrent size feeds sizeText under mask 0xc05, apart from the
                // meta-info size that errorText shows.
                ViewModelTorrentSize = (dirtyFlags & 0xc05L) != 0 && ViewModel != null ? ViewModel.getTorrentSize() : ViewModelTorrentSize;
                // read viewModel.enableEncryption
                ViewModelEnableEncryption = (dirtyFlags & 0xa05L) != 0 && ViewModel != null ? ViewModel.isEnableEncryption() : ViewModelEnableEncryption;
                // read viewModel.startTorrent
                ViewModelStartTorrent = (dirtyFlags & 0x845L) != 0 && ViewModel != null ? ViewModel.isStartTorrent() : ViewModelStartTorrent;
            }
            // 0x806 joins the handler bit, the metaInfo-change bit and the full-rebind bit, and
            // all detail texts and the four section visibilities are recomputed together.
            if ((dirtyFlags & 0x806L) != 0) {
                ObservableField<TorrentMetaInfo> metaInfo = null;
                // read addTorrentHandler.metaInfo
                metaInfo = addTorrentHandler != null ? addTorrentHandler.metaInfo : null;
                // Observer slot 1 follows the handler's current metaInfo field, so a set() on it
                // reaches onChangeMetaInfoField.
                updateRegistration(1, metaInfo);

                // read addTorrentHandler.metaInfo.get()
                TorrentMetaInfo metaInfoVGet = null;
                if (metaInfo != null) {
                    metaInfoVGet = metaInfo.get();
                }
                // Follow the field read, not the local name. createdBy goes to dateText and the
                // web-seeds visibility, and sha1Hash goes to ratioText. torrentSize goes to
                // errorText and the files visibility, and fileCount to hintText. creationDate goes
                // to labelText and the options visibility, and comment to errorLabelText and the
                // trackers visibility.
                if (metaInfoVGet != null) {
                    metaInfoAnnounce = metaInfoVGet.createdBy;
                    metaInfoCreationDate = metaInfoVGet.sha1Hash;
                    metaInfoHashV1 = metaInfoVGet.torrentSize;
                    metaInfoFileCount = metaInfoVGet.fileCount;
                    ViewModelTotalDownload = metaInfoVGet.creationDate;
                    metaInfoSource = metaInfoVGet.comment;
                }
                // With no meta info every value keeps its default, so all four sections become
                // GONE and hintText shows "0".
                boolean metaInfoAnnounceEmpty = TextUtils.isEmpty(metaInfoAnnounce);
                metaInfoInfoPieceLengthCommaMetaInfoGetInfoSizeCommaMetaInfoGetCreationDateCommaMetaInfoGetAnnounce0 = metaInfoHashV1 == 0;
                metaInfoFileCountString = Integer.toString(metaInfoFileCount);
                boolean ViewModelTotalDownloadZero = ViewModelTotalDownload == 0;
                boolean metaInfoSourceEmpty = TextUtils.isEmpty(metaInfoSource);
                if ((dirtyFlags & 0x806L) != 0) {
                    if (metaInfoAnnounceEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x806L) != 0) {
                    if (metaInfoInfoPieceLengthCommaMetaInfoGetInfoSizeCommaMetaInfoGetCreationDateCommaMetaInfoGetAnnounce0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x806L) != 0) {
                    if (ViewModelTotalDownloadZero) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x806L) != 0) {
                    if (metaInfoSourceEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                optionsLayoutViewVisibility = ViewModelTotalDownloadZero ? View.GONE : View.VISIBLE;
                trackersLayoutViewVisibility = metaInfoSourceEmpty ? View.GONE : View.VISIBLE;
                webSeedsLayoutViewVisibility = metaInfoAnnounceEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the file count is only checked when the size is not zero
        boolean metaInfoSizeOrFileCountZero = (dirtyFlags & 0x400000L) != 0 && metaInfoFileCount == 0;
        if ((dirtyFlags & 0x806L) != 0) {
            if (metaInfoInfoPieceLengthCommaMetaInfoGetInfoSizeCommaMetaInfoGetCreationDateCommaMetaInfoGetAnnounce0) {
                metaInfoSizeOrFileCountZero = true;
            }
            if ((dirtyFlags & 0x806L) != 0) {
                if (metaInfoSizeOrFileCountZero) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // filesLayout is therefore shown only when both the meta-info size and the file count
            // are nonzero.
            filesLayoutViewVisibility = metaInfoSizeOrFileCountZero ? View.GONE : View.VISIBLE;
        }
        // All meta-info views update together whenever any 0x806 bit is dirty, even if only one
        // value changed.
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.errorLabelText, metaInfoSource);
            // labelText gets creationDate through formatDate, and errorText below gets torrentSize
            // through formatFileSize. Both receive 0 when no meta info is present.
            ByteCountBindingAdapter.formatDate(this.labelText, ViewModelTotalDownload);
            TextViewBindingAdapter.setText(this.hintText, metaInfoFileCountString);
            TextViewBindingAdapter.setText(this.ratioText, metaInfoCreationDate);
            this.optionsLayout.setVisibility(optionsLayoutViewVisibility);
            this.filesLayout.setVisibility(filesLayoutViewVisibility);
            this.trackersLayout.setVisibility(trackersLayoutViewVisibility);
            this.webSeedsLayout.setVisibility(webSeedsLayoutViewVisibility);
            ByteCountBindingAdapter.formatFileSize(this.errorText, metaInfoHashV1, null);
            TextViewBindingAdapter.setText(this.dateText, metaInfoAnnounce);
        }
        if ((dirtyFlags & 0xa05L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enableCheckBox, ViewModelEnableEncryption);
        }
        // Listeners are attached only on a full rebind (bit 0x800). Until the first such pass
        // runs, user edits do not reach the holder.
        if ((dirtyFlags & 0x800L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.enableCheckBox, null, mFirstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.sequentialCheckBox, null, mSecondCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInputEdit, null, null, null, mNameTextListener);
            CompoundButtonBindingAdapter.setListeners(this.startCheckBox, null, mThirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.privateCheckBox, null, mFourthCheckBoxListener);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            TextView view = this.sizeText;
            // The size text also takes a string resource looked up by its numeric id on each such
            // pass and passed to formatFileSize.
            ByteCountBindingAdapter.formatFileSize(view, ViewModelTorrentSize, view.getResources().getString(2131951942));
        }
        // countText is shown only while the holder reports gotMetaData.
        if ((dirtyFlags & 0x825L) != 0) {
            this.countText.setVisibility(ViewModelGotMetaDataViewVisibility);
        }
        if ((dirtyFlags & 0x905L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sequentialCheckBox, ViewModelSequentialDownload);
        }
        if ((dirtyFlags & 0x80dL) != 0) {
            TextViewBindingAdapter.setText(this.nameInputEdit, ViewModelSelectedName);
        }
        if ((dirtyFlags & 0x815L) != 0) {
            TextViewBindingAdapter.setText(this.pathText, ViewModelSelectedDirectory);
        }
        if ((dirtyFlags & 0x845L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.startCheckBox, ViewModelStartTorrent);
        }
        if ((dirtyFlags & 0x885L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.privateCheckBox, ViewModelPrivate);
        }
    }

    /**
     * Inverse listener for enableCheckBox: a user toggle copies isChecked into the handler's
     * statsHolder through setEnableEncryption. If the handler or holder is null, the change is
     * dropped. Like the other listener fields, it is initialized before the constructor body runs,
     * so it is non-null by the first bind.
     */
    @NonNull
    private final InverseBindingListener mFirstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean addTorrentHandlerSetEnableEncryptionEnableCheckBoxIsChecked = enableCheckBox.isChecked();
            // read addTorrentHandler
            AddTorrentHandler addTorrentHandler = AddTorrentBinding2.this.addTorrentHandler;
            // read addTorrentHandler != null
            boolean addTorrentHandlerJavaLangObjectNull = addTorrentHandler != null;
            if (addTorrentHandlerJavaLangObjectNull) {

                // The holder is read afresh from the handler, so the value goes to whichever
                // holder is current at toggle time.
                TorrentStatsHolder ViewModel = (addTorrentHandler.statsHolder);
                boolean viewModelJavaLangObjectNull = ViewModel != null;
                if (viewModelJavaLangObjectNull) {


                    ViewModel.setEnableEncryption(addTorrentHandlerSetEnableEncryptionEnableCheckBoxIsChecked);
                }
            }
        }
    };

    /**
     * Same pattern for sequentialCheckBox, writing through setSequentialDownload.
     */
    @NonNull
    private final InverseBindingListener mSecondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean addTorrentHandlerSetSequentialDownloadSequentialCheckBoxIsChecked = sequentialCheckBox.isChecked();
            // read addTorrentHandler
            AddTorrentHandler addTorrentHandler = AddTorrentBinding2.this.addTorrentHandler;
            // read addTorrentHandler != null
            boolean addTorrentHandlerJavaLangObjectNull = addTorrentHandler != null;
            if (addTorrentHandlerJavaLangObjectNull) {

                TorrentStatsHolder ViewModel = (addTorrentHandler.statsHolder);
                boolean viewModelJavaLangObjectNull = ViewModel != null;
                if (viewModelJavaLangObjectNull) {


                    ViewModel.setSequentialDownload(addTorrentHandlerSetSequentialDownloadSequentialCheckBoxIsChecked);
                }
            }
        }
    };

    /**
     * Same pattern for nameInputEdit's text watcher: the text as a String goes to setSelectedName.
     */
    @NonNull
    private final InverseBindingListener mNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String addTorrentHandlerSetSelectedNameNameInputEditGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInputEdit);
            // read addTorrentHandler
            AddTorrentHandler addTorrentHandler = AddTorrentBinding2.this.addTorrentHandler;
            // read addTorrentHandler != null
            boolean addTorrentHandlerJavaLangObjectNull = addTorrentHandler != null;
            if (addTorrentHandlerJavaLangObjectNull) {

                TorrentStatsHolder ViewModel = (addTorrentHandler.statsHolder);
                boolean viewModelJavaLangObjectNull = ViewModel != null;
                if (viewModelJavaLangObjectNull) {


                    ViewModel.setSelectedName(addTorrentHandlerSetSelectedNameNameInputEditGetTextString);
                }
            }
        }
    };

    /**
     * Same pattern for startCheckBox, writing through setStartTorrent.
     */
    @NonNull
    private final InverseBindingListener mThirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean addTorrentHandlerSetStartTorrentStartCheckBoxIsChecked = startCheckBox.isChecked();
            // read addTorrentHandler
            AddTorrentHandler addTorrentHandler = AddTorrentBinding2.this.addTorrentHandler;
            // read addTorrentHandler != null
            boolean addTorrentHandlerJavaLangObjectNull = addTorrentHandler != null;
            if (addTorrentHandlerJavaLangObjectNull) {

                TorrentStatsHolder ViewModel = (addTorrentHandler.statsHolder);
                boolean viewModelJavaLangObjectNull = ViewModel != null;
                if (viewModelJavaLangObjectNull) {


                    ViewModel.setStartTorrent(addTorrentHandlerSetStartTorrentStartCheckBoxIsChecked);
                }
            }
        }
    };

    /**
     * Same pattern for privateCheckBox, writing through setPrivateTorrent.
     */
    @NonNull
    private final InverseBindingListener mFourthCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean addTorrentHandlerSetPrivateTorrentPrivateCheckBoxIsChecked = privateCheckBox.isChecked();
            // read addTorrentHandler
            AddTorrentHandler addTorrentHandler = AddTorrentBinding2.this.addTorrentHandler;
            // read addTorrentHandler != null
            boolean addTorrentHandlerJavaLangObjectNull = addTorrentHandler != null;
            if (addTorrentHandlerJavaLangObjectNull) {

                TorrentStatsHolder ViewModel = (addTorrentHandler.statsHolder);
                boolean viewModelJavaLangObjectNull = ViewModel != null;
                if (viewModelJavaLangObjectNull) {


                    ViewModel.setPrivateTorrent(addTorrentHandlerSetPrivateTorrentPrivateCheckBoxIsChecked);
                }
            }
        }
    };
}
