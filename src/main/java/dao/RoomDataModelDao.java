package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import models.PcBuild;

import java.util.List;

@Dao
public interface RoomDataModelDao {
    @Insert
    void insert(PcBuild pcBuild);

    /** Oldest first, in the order the builds were saved. */
    @Query("SELECT * FROM RoomDataModel ORDER BY id")
    List<PcBuild> getAll();

    @Delete
    void delete(PcBuild pcBuild);
}
