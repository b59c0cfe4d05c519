package nl.galralix.partnerapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Embedded block shared by the account, menu, contract, review, image and redeem responses. Which
 * members are filled depends on the endpoint; anything the response leaves out is null.
 */
public class EmbeddedModel {

    @Expose
    @SerializedName("account")
    private User account;

    @Expose
    @SerializedName("account_manager")
    private AccountManager account_manager;

    @Expose
    @SerializedName("contract")
    private List<Contract> contract;

    @Expose
    @SerializedName("item")
    private List<ItemModel> item;

    @Expose
    @SerializedName("menu")
    private List<Menu> menu;

    @Expose
    @SerializedName("notifications")
    private List<Notification> notifications;

    @Expose
    @SerializedName("review")
    private List<Review> review;

    @Expose
    @SerializedName("image")
    private List<ImageModel> image;

    /**
     * Every getter here returns null when its key is missing. Only account and account_manager are
     * single objects; the others are lists.
     */
    public User getAccount() {
        return account;
    }

    public AccountManager getAccount_manager() {
        return account_manager;
    }

    public List<Contract> getContract() {
        return contract;
    }

    public List<ItemModel> getItem() {
        return item;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public List<Review> getReview() {
        return review;
    }

    /**
     * The images of a company (company image endpoints).
     */
    public List<ImageModel> getImage() {
        return image;
    }
}
