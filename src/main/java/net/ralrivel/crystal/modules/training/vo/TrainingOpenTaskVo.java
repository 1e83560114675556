/*
 * Response object that carries a UserTaskDtoEntity and a ResoruceEntity on top of whatever
 * BaseResponseObj holds. Both fields are plain bean properties with no checks, so either stays
 * null until its setter is called.
 */
package net.ralrivel.crystal.modules.training.vo;

import java.io.Serializable;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.training.entity.ResoruceEntity;
import net.ralrivel.crystal.modules.training.entity.UserTaskDtoEntity;

public class TrainingOpenTaskVo extends BaseResponseObj implements Serializable
{

    private UserTaskDtoEntity userTaskDto;

    public UserTaskDtoEntity getUserTaskDto()
    {
        return userTaskDto;
    }

    public void setUserTaskDto(UserTaskDtoEntity userTaskDto)
    {
        this.userTaskDto = userTaskDto;
    }

    private ResoruceEntity resoruce;

    public ResoruceEntity getResoruce()
    {
        return resoruce;
    }

    public void setResoruce(ResoruceEntity resoruce)
    {
        this.resoruce = resoruce;
    }


}
