/*
 * Describes one exercise by resource ids and attributes, or a rest period when rest is set. It can
 * be Java-serialized or parcelled; parcelling writes and reads every field in the same fixed
 * order. Identity is the id alone, so two instances with the same id are equal and hash alike
 * whatever their other fields.
 */
package com.tortevex.common.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Exercise implements Serializable, Parcelable {
	public int id;
	public int titleRes; // Title resource id
	/**
	 * When non-null, this string overrides titleRes in getTitle(Context).
	 */
	public String title;
	public int video; // Video resource id
	public int thumbnail; // Thumb resource id
	public int categoryPrimary;
	public int categorySecondary;
	public int pose;
	public int duration;
	public boolean changesides;
	public int difficulty;
	public int sexyness;
	
	public boolean rest;

	/**
	 * Leaves every field at its default, with id 0 and title null.
	 */
	public Exercise(){}
	
	/**
	 * Rest exercise
	 */
	public Exercise(int titleRes, int video, int duration, boolean rest) {
		this.titleRes = titleRes;
		this.video = video;
		this.duration = duration;
		this.rest = rest;
	}
	
	public Exercise(int titleRes, int video, int thumbnail, int categoryPrimary, int categorySecondary, int duration,
			boolean changesides, int sexyness) {
		this.titleRes = titleRes;
		this.video = video;
		this.thumbnail = thumbnail;
		this.categoryPrimary = categoryPrimary;
		this.categorySecondary = categorySecondary;
		this.duration = duration;
		this.changesides = changesides;
		this.sexyness = sexyness;
	}

	/**
	 * Delegates to the eight-argument constructor, then adds pose and difficulty; id stays 0 until
	 * set, for instance by the repository constructor.
	 */
	public Exercise(int title, int video, int thumbnail, int categoryPrimary, int categorySecondary, int pose, int duration,
			boolean changesides, int sexyness, int difficulty) {
		this(title, video, thumbnail, categoryPrimary, categorySecondary, duration, changesides, sexyness);
		this.pose = pose;
		this.difficulty = difficulty;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public String getTitle() {
		return title;
	}
	
	public String getTitle(Context context) {
		// Falls back to the string resource only when no literal title was set.
		return title == null ? context.getString(titleRes) : title;
	}

	public int getVideo() {
		return video;
	}

	public int getThumbnail() {
		return thumbnail;
	}

	public int getCategoryPrimary() {
		return categoryPrimary;
	}

	public int getCategorySecondary() {
		return categorySecondary;
	}

	public int getPose() {
		return pose;
	}

	public int getDuration() {
		return duration;
	}

	public boolean isChangeSides() {
		return changesides;
	}

	public int getSexyness() {
		return sexyness;
	}

	public boolean isRest() {
		return rest;
	}

	/**
	 * Compares exact class and id only, so a subclass instance never equals a plain Exercise even
	 * with the same id.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Exercise exercise = (Exercise) o;

		if (id != exercise.id)
			return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		// Uses the id directly, matching equals.
		return id;
	}
	
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    	// Booleans go out as single bytes; the Parcel constructor must read the fields back in
    	// this same order.
    	out.writeInt(id);
		out.writeInt(titleRes);
		out.writeString(title);
		out.writeInt(video);
		out.writeInt(thumbnail);
		out.writeInt(categoryPrimary);
		out.writeInt(categorySecondary);
		out.writeInt(pose);
		out.writeInt(duration);
		out.writeByte((byte) (changesides ? 1 : 0));
		out.writeInt(difficulty);
		out.writeInt(sexyness);
		out.writeByte((byte) (rest ? 1 : 0));
    }
    
	public static final Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {

		@Override
		public Exercise createFromParcel(Parcel in) {
			return new Exercise(in);
		}
		
		@Override
		public Exercise[] newArray(int size) {
			return new Exercise[size];
		}
	};
	
	/**
	 * Mirrors writeToParcel; any non-zero byte reads back as true.
	 */
	protected Exercise(Parcel in) {
		id = in.readInt();
		titleRes = in.readInt();
		title = in.readString();
		video = in.readInt();
		thumbnail = in.readInt();
		categoryPrimary = in.readInt();
		categorySecondary = in.readInt();
		pose = in.readInt();
		duration = in.readInt();
		changesides = (in.readByte() != 0);
		difficulty = in.readInt();
		sexyness = in.readInt();
		rest = (in.readByte() != 0);
	}
}
