/*
 * Declares the database type that hands out the data-access interfaces, with one abstract accessor
 * per interface, twelve in all. A concrete subclass supplies their bodies; doa_SiteListData_Impl
 * and doa_UserDetails_Impl in this package implement the types returned by mySiteListData and
 * myUserDetails.
 */
package zenrania.fastgroup.biz;

import androidx.room.RoomDatabase;

import zenrania.fastgroup.biz.Maintenance.Checklist_Creation.doa_branchmaster;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachmentData;
import zenrania.fastgroup.biz.iTsekEntry2.attachment.doa_checklist_attachment_browseData;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklItem_to_row;
import zenrania.fastgroup.biz.iTsekEntry2.doa_checklistItemData;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_ItsekMaster_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_attachment_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_checklistItem_Otsek;
import zenrania.fastgroup.biz.iTsekOfflineList.doa_sign_Otsek;

public abstract class roomdb extends RoomDatabase {

    /**
     * Each accessor takes no arguments and returns an interface type, so callers work against the
     * interface rather than any implementing class.
     */
    public abstract doa_MenuData myMenuData();
    public abstract doa_SiteListData mySiteListData();
    public abstract doa_UserDetails myUserDetails();
    public abstract doa_checklistItemData mychecklistItemData();
    public abstract doa_checklist_attachmentData mychecklist_attachmentData();
    public abstract doa_branchmaster myselected_branchmst();
    public abstract doa_ItsekMaster_Otsek myItsekMaster_Otsek();
    public abstract doa_sign_Otsek mysign_Otsek();
    public abstract doa_checklistItem_Otsek mychecklistItem_Otsek();
    public abstract doa_attachment_Otsek myattachment_Otsek();
    public abstract doa_checklItem_to_row mychecklItem_to_row();
    public abstract doa_checklist_attachment_browseData mychecklist_attachment_browseData();
}
