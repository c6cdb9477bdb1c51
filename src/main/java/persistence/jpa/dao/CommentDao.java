/*
 * Stores and queries Comment entities: saving writes a comment and then reloads its author and
 * request, and the lookups page comments by request or author or search their text.
 */
package persistence.jpa.dao;

import java.util.List;

import javax.persistence.EntityManager;

import persistence.jpa.entities.Comment;
import persistence.jpa.entities.Request;

public class CommentDao extends EntityDao<Comment> {

    public CommentDao(EntityManager em) {
        super(em);
    }

    /**
     * Persists a comment with no id, otherwise merges it and keeps the managed copy; the flush
     * must come first, or the refreshes would reload author and request without the new comment's
     * row.
     */
    public Comment saveCommnet(Comment com) {
        if(com.getId() == null){
            em.persist(com);
        }else{
            com = em.merge(com);
        }
        em.flush();
        if(com.getAutor() != null){
            em.refresh(em.merge(com.getAutor()));
        }
        if(com.getCommentFor() != null){
            Request request = em.merge(com.getCommentFor());
            em.refresh(request);
        }
        return com;
    }

    public int getCommentsForCount(int requestId){
        return ((Long) em.createQuery("SELECT count(c) FROM Comment c WHERE c.commentFor.id=?1").
                setParameter(1, (long) requestId).getSingleResult()).intValue();
    }

    /**
     * start is a zero-based offset and length a row cap: start 20, length 10 returns at most the
     * 21st to 30th matches.
     */
    public List<Comment> getCommentsFor(int requestId, int start, int length){
        return em.createQuery("SELECT c FROM Comment c WHERE c.commentFor.id=?1").
                setParameter(1, (long) requestId).setFirstResult(start).setMaxResults(length).getResultList();
    }

    public int getCommentsFromCount(int authorId){
        return ((Long) em.createQuery("SELECT count(c) FROM Comment c WHERE c.autor.id=?1").
                setParameter(1, (long) authorId).getSingleResult()).intValue();
    }

    public List<Comment> getCommentsFrom(int authorId, int start, int length){
        return em.createQuery("SELECT c FROM Comment c WHERE c.autor.id=?1").
                setParameter(1, (long) authorId).setFirstResult(start).setMaxResults(length).getResultList();
    }

    /**
     * The text is wrapped in percent signs for a substring match; any % or _ it contains also act
     * as LIKE wildcards.
     */
    public List<Comment> searchInComments(String text){
        return em.createQuery("SELECT c FROM Comment c WHERE c.comment LIKE ?1").setParameter(1, "%"+text+"%").getResultList();
    }

    @Override
    protected Class getEntityClass() {
        return Comment.class;
    }
}
