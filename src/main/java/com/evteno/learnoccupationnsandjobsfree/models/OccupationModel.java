/*
 * Carries one occupation entry as public fields: its name, image and sound sources, YouTube clip
 * bounds and type labels. It is passed between Android components as a Parcelable. writeToParcel
 * packs all seventeen fields into one string array in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back by index, parsing the numeric ones with
 * Integer.parseInt.
 */
package com.evteno.learnoccupationnsandjobsfree.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OccupationModel implements Parcelable {

    public int Id;
    public String Name;
    public String UrlImage;
    public int DrawableIdImage;
    public String PathImage;
    public String Description;
    public String UrlSound;
    public String PathSound;
    public int RawSound;
    public String UrlPhonic;
    public String PathPhonic;
    public int RawPhonic;
    public int StartTimeYoutube;
    public int EndTimeYoutube;
    public String IdYoutube;
    public String Type;
    public String SubType;


    public OccupationModel() {
    }

    public OccupationModel(Parcel in) {

        // The length must equal the seventeen strings written by writeToParcel, since
        // readStringArray throws when the lengths differ; adding a field means changing both
        // methods and this size.
        String[] data = new String[17];

        in.readStringArray(data);
        // Numbers written with Integer.toString always parse back here; String fields come back as
        // written, null included.
        this.Id = Integer.parseInt(data[0]);
        this.Name = data[1];
        this.UrlImage = data[2];
        this.DrawableIdImage = Integer.parseInt(data[3]);
        this.PathImage = data[4];
        this.Description = data[5];

        this.UrlSound = data[6];
        this.PathSound = data[7];
        this.RawSound = Integer.parseInt(data[8]);

        this.UrlPhonic = data[9];
        this.PathPhonic = data[10];

        this.RawPhonic = Integer.parseInt(data[11]);

        this.StartTimeYoutube = Integer.parseInt(data[12]);
        this.EndTimeYoutube = Integer.parseInt(data[13]);
        this.IdYoutube = data[14];
        this.Type = data[15];
        this.SubType = data[16];
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(new String[]{Integer.toString(this.Id),
                this.Name,
                this.UrlImage,
                Integer.toString(this.DrawableIdImage),
                this.PathImage,
                this.Description,
                this.UrlSound,
                this.PathSound,
                Integer.toString(this.RawSound),
                this.UrlPhonic,
                this.PathPhonic,
                Integer.toString(this.RawPhonic),
                Integer.toString(this.StartTimeYoutube),
                Integer.toString(this.EndTimeYoutube),
                this.IdYoutube,
                this.Type,
                this.SubType});
    }

    /**
     * Android uses this static field to rebuild models from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<OccupationModel> CREATOR
            = new Parcelable.Creator<OccupationModel>() {
        public OccupationModel createFromParcel(Parcel in) {
            return new OccupationModel(in);
        }

        public OccupationModel[] newArray(int size) {
            return new OccupationModel[size];
        }
    };
}
